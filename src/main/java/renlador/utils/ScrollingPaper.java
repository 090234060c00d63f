/*
 * A Paper that splits its data into pages of at most maxLines using Pages. It paints up and down
 * image buttons only when there is a previous or next page. A click on a visible button flips the
 * page. Any other click falls through to Paper's line selection.
 */
package renlador.utils;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ScrollingPaper extends Paper {
    private static final String upButtonFile = imagePath + "buttonUp.gif";
    private static final String downButtonFile = imagePath + "buttonDown.gif";

    /**
     * Scaled once when the class loads, using the scale in effect at that moment.
     */
    private static final Rectangle upButtonPlacement = 
       IdPanel.scale(688, 15, 32, 32); 
    private static final Rectangle downButtonPlacement = 
       IdPanel.scale(688, 616, 32, 32);

    protected PaperButton upButton;
    protected PaperButton downButton;

    protected Pages pages;

    public ScrollingPaper(String id, String statusText, Appletlike app) {
	super(id, statusText, app);
       
	upButton = new PaperButton(app.getImage(upButtonFile, 2), 
				   upButtonPlacement);
	downButton = new PaperButton(app.getImage(downButtonFile, 2),
				   downButtonPlacement);
    }
    
   public void setData(PaintableVector data) {
	theData = data;
	// The new Pages starts on its first page, and currentPage must be taken from it so paint shows
	// that page.
	pages = new Pages(data, maxLines);
	currentPage = pages.getCurrentPage();
	repaint();
   }
   
   /**
    * startLine and endLine are inclusive indexes into data.
    */
   public void setDataRange(PaintableVector data, int startLine, int endLine) {
	theData = data;
	pages = new Pages(data, startLine, endLine, maxLines);
	currentPage = pages.getCurrentPage();
	repaint();
   }
   
   public void clearPages() {
	// Starts a growable, empty Pages. Lines added later through addLine fill its pages without a
	// repaint here.
	pages = new Pages(maxLines);
	currentPage = pages.getCurrentPage();
   }
   
   /**
    * pages must already exist. The call returns false when pages was built from fixed data.
    */
   public boolean addLine(Paintable line) {
	// returns true only if line was added succesfully
	return pages.addLine(line);
   }
   
    public void paint(Graphics g) {
	super.paint(g);

        paintButtons(g);
    }

    protected void paintButtons(Graphics g) {
	if (pages != null) {
	    if (pages.hasPreviousPage()) {
		upButton.paint(g, this);
	    }
	
	    if (pages.hasNextPage()) {
		downButton.paint(g, this);
	    }
	}
    }

    public boolean mouseDown(Event e, int x, int y) {
	if (pages != null) {
	    // Each button is checked only when it is drawn, so a hidden button's area falls through to
	    // line selection.
	    if (pages.hasPreviousPage() && upButton.inside(x, y)) {
		currentPage = pages.flipToPrevious();
	    } else if (pages.hasNextPage() && downButton.inside(x, y)) {
		currentPage = pages.flipToNext();
	    } else {
		return super.mouseDown(e, x, y);
	    }
	    repaint();
	    return true;
	}
	return super.mouseDown(e, x, y);
    }

}
