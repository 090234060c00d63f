/*
 * Draws a bordered white sheet with one page of Paintable lines, each underlined by a light gray
 * rule. Painting goes through an offscreen image in update. A click is mapped from its y position
 * to a line on the current page, and that line's object is passed to the applet's update. setData
 * shows all the data as a single page.
 */
package renlador.utils;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Enumeration;

public class Paper extends IdPanel {
    private static final String paperStatusText = "Click for more information";

    protected static final Rectangle placement = new Rectangle(0, 0, 734, 668);

    protected static final String imagePath = "personnes/";
    private static final String bgFile = imagePath + "fond_text.gif";

    protected Color darkGray = new Color(160,160,160);
    protected Color lightGray = new Color(192,192,192);
    protected Color black = Color.black;

    protected int maxLines = 16;
    /**
     * Vertical distance between baselines, also used by whichItem to turn a click into a line
     * index.
     */
    protected int lineHeight = scale(40);
    protected int border = 7;
    protected int inset = scale(5);
    protected int indentWidth = scale(20);

    // This is the currently displayed Page
    protected Page currentPage;
    // This is the data
    protected PaintableVector theData;
    
    // double-buffering stuff
    private static Image offscreenImg;
    /**
     * Both buffer fields are static, so every Paper shares one offscreen image, sized by whichever
     * instance calls update first.
     */
    private static Graphics offscreenG;

    public Paper(String id, String statusText, Appletlike app) {
	super(id, paperStatusText, app);

	// placement is not scaled here, so the panel is always 734 by 668 pixels.
	reshape(placement);
	setFont(Fonts.bigFont);
	setBackground(Color.white);
	setForeground(Color.black);
    }

    protected void clearPage() {
	currentPage = new Page(maxLines);
    }

    protected boolean addLine(Paintable line) {
	return currentPage.addLine(line);
    }
    
   public void setData(PaintableVector data) {
	theData = data;
	// The whole vector goes into one Page, with no splitting by maxLines.
	currentPage = new Page(data);
	repaint();
   }

    public void paint(Graphics g) {
	super.paint(g);
	// backdrop
	g.setColor(getBackground());
	g.fillRect(0, 0, size().width, size().height);
	// border
	g.setColor(Color.black);
	// Eight nested one-pixel rectangles at offsets 0 to 7 make the thick frame, which is why
	// border is 7.
	g.drawRect(0, 0, size().width, size().height);
	g.drawRect(1, 1, size().width-2, size().height-2);
	g.drawRect(2, 2, size().width-4, size().height-4);
	g.drawRect(3, 3, size().width-6, size().height-6);
	g.drawRect(4, 4, size().width-8, size().height-8);
	g.drawRect(5, 5, size().width-10, size().height-10);
	g.drawRect(6, 6, size().width-12, size().height-12);
	g.drawRect(7, 7, size().width-14, size().height-14);
	// text
	g.setColor(getForeground());
	g.setFont(Fonts.bigFont);
	if (currentPage != null) {
	    paintLines(g, currentPage.getLines());
	}
    }
    
    public void update(Graphics g) {
	// The buffer is created once and keeps the panel size it had at that moment.
	if (offscreenG == null) {
	    offscreenImg = createImage(size().width, size().height);
	    offscreenG = offscreenImg.getGraphics();
	}
	paint(offscreenG);
	g.drawImage(offscreenImg, 0, 0, this);
    }

    protected void paintLines(Graphics g, PaintableVector lines) {
	// The first baseline sits one line height below the frame. At scale 1 that is 7 + 40 = 47, and
	// each later line is 40 pixels lower.
	int y = border + lineHeight;
	Paintable line;
	if (lines != null) {
	    for (Enumeration e = lines.elements(); e.hasMoreElements(); ) {
		line = (Paintable)e.nextElement();
		line.paint(g, border + inset, y, this);
		// The rule is drawn inset pixels below the baseline just used, before y moves on.
		drawLine(g, y);
		y += lineHeight;
	    }
	}
    }

    protected void drawLine(Graphics g, int y) {
	g.setColor(lightGray);
	// The right end uses the scaled placement width. At scale 1 it is 734 - 7 - 5 = 722.
	g.drawLine(border + inset, y + inset, 
		   scale(placement.width) - border - inset, y + inset);
	g.setColor(black);
    }

    public boolean mouseDown(Event e, int x, int y) {
	Object w = whichItem(x, y);
	if (w != null) {
	    app.update(w); // inform parent applet
	}
	// The click is always consumed, even when it hits no line.
	return true;
    }

    protected Object whichItem(int x, int y) {
	int lineNum = (y - border - 7) / lineHeight;
	if (currentPage != null) {
	    PaintableVector lines = currentPage.getLines();
	    boolean validLine = (lines != null) && (lines.size() > lineNum);
	    if (validLine) {
		return lines.elementAt(lineNum);
	    }
	    return null;
	}
	return null;
    }
    
}
