package renlador.faculte;

import renlador.utils.Appletlike;
import renlador.utils.Faculte;
import renlador.utils.FaculteVector;
import renlador.utils.Paintable;
import renlador.utils.PaintableVector;
import renlador.utils.Paper;

import java.awt.Event;
import java.awt.Graphics;
import java.util.Enumeration;

/**
 * The main display pane inside {@link FacultePanel}. A subclass of
 * {@link renlador.utils.Paper} which has some specialized funcitonalities
 * to enable the display of indented rows and folders map style
 */
class FacultePaper extends Paper implements Runnable  {

  private static final String id = "facultePaper";
  private static final String statusText = "These are our faculties";

  private Thread updater;
  private String updateName;
  /** the faculte currently displayed */
  protected Faculte currentFaculte;
  /** the amount of "darkened" lines to paint as background */
  protected int darkLines;
  /** the amount of lines currently drawn */
  protected int drawLinesCount;


  /** the constructor for the paper in the faculties display applet.
      Not much is done here, just set the callback apoplet and the status */
  FacultePaper(Appletlike app) {
    super(id, statusText, app);
  } // end constructor FacultePaper()


  /** Warn this widget to update to another file */
  synchronized void update(String name) {
    // The previous search is interrupted before updateName is overwritten, and only the latest
    // requested name is shown.
    if (updater != null) updater.interrupt();
    updateName = name;
    updater = new Thread(this);
    updater.start();
  }

  /** make sure that if we're using threads, that they're stopped when we're
      gone */
  public synchronized void stop() {
    if (updater != null) updater.interrupt();
    updater = null;
  }

  /** threaded display updating for the faculte rectangles display applet */
  public void run() {
    Faculte faculte;
    Enumeration faculteEnum;
    boolean found = false;
    // wait until the data has been loaded
    while (theData == null) {
      // Polls once a second until setData fills theData; if the data never arrives, this thread
      // keeps waiting until stopped.
      try { Thread.sleep(1000); } catch (InterruptedException e) {}
    }
    // The search stops at the first exact name match; with no match the display stays as it was.
    faculteEnum = new FaculteVector(theData.toVector()).elements();
    while (faculteEnum.hasMoreElements() && !found) {
      faculte = (Faculte)faculteEnum.nextElement();
      if (faculte.getName().equals(updateName)) {
        found = true;
        synchronized (this) {
          // A search that a newer one or stop() has replaced shows nothing.
          if (updater == Thread.currentThread())
            update(faculte);
        }
      }
    }
  } // end method run

  /**
   * The first element is shown at once, so the data is expected to start with the top node.
   */
  public void setData(PaintableVector data) {
    theData = data;
    if (theData != null && theData.size() > 0)
      update((Faculte)theData.elementAt(0));
  } //end method setData



  /**
   * A node with children redraws the page with it as the current node. A childless node at level 0
   * only clears the page. Any other childless node is passed on to app.update.
   */
  void update(Faculte faculte) {
    FaculteVector children = faculte.getChildren();
    if (children != null) {
      // drawing a new selection - go ahead and repaint
      currentFaculte = faculte;
      clearPage();
      // One dark row per level. For example, a level 2 node whose parent is level 1 shows that
      // parent and itself in the dark band, then its children below.
      darkLines = faculte.getLevel();
      addAncestors(faculte);  // draw parents as done by recursive caller
      // The level 0 node is the top node and never gets a row of its own.
      if (faculte.getLevel() != 0)  //not for top
        addLine(faculte);
      Enumeration cEnum = children.elements();
      while (cEnum.hasMoreElements()) {
        addLine((Paintable)cEnum.nextElement());  // display children
      }
      repaint();
    } else {
      if (faculte.getLevel() == 0) {
        // fake top node, clear page
        clearPage();
        repaint();
      } else
        app.update(faculte);  // pass on up to a click on a next level link
    }
  } // end method update


  /** add all ancestors below the top node, outermost first */
  private void addAncestors(Faculte faculte) {
    Faculte parent = faculte.getParent();
    // Recursing before addLine puts the outermost ancestor first; the walk stops at a null parent
    // or at the level 0 top node.
    if (parent != null && parent.getLevel() > 0) {
      // no need to draw dummy top node's name
      addAncestors(parent);  // recursion
      addLine(parent);
    }
  }



  // sweet hacks to get the 3D effect happen.. leaves no "aliasing" after
  protected void paintLines(Graphics g, PaintableVector data) {
    // reset the drawn lines count
    drawLinesCount = 0;
    // confine drawing to the paper area
    g.clipRect(border, border,
               placement.width - border * 2,
               placement.height - border * 2);
    // first, make the whoe box gray
    if (darkLines > 0) {
      g.setColor(darkGray);
      g.fillRect(0, 0, placement.width, placement.height);
    }
    // now display the unselected lines in a lighter gray
    g.setColor(lightGray);
    // The light area starts below and to the right of the dark rows, plus 5 pixels when there are
    // any. For example, darkLines 2 gives x = border + 2 * indentWidth + 5.
    g.fillRect(border + darkLines * indentWidth + (darkLines == 0 ? 0 : 5),
               border + darkLines * lineHeight + (darkLines == 0 ? 0 : 5),
               placement.width, placement.height);
    // finally display the selected lines
    g.setColor(black);
    super.paintLines(g, data); // does all the work

  } // end method paintLines

  /**
   * drawLinesCount is reset at the start of every paintLines, so the first darkLines calls of each
   * paint draw no separator.
   */
  protected void drawLine(Graphics g, int y) {
    // separator lines only below the darkened lines, starting at their indent
    if (++drawLinesCount > darkLines)
      g.drawLine(border + darkLines * indentWidth + inset, y + inset,
                 placement.width, y + inset);
  }


  /** Called when the mouse button goes down. */
  public boolean mouseDown(Event evt, int x, int y) {
    // clicking the current faculte goes back to its parent,
    // clicking any other one selects it
    Faculte theFaculte = (Faculte)whichItem(x, y);
    if (theFaculte != null) {
      if (theFaculte.equals(currentFaculte))
        update(theFaculte.getParent());
      else
        update(theFaculte);
    }
    // Returning true marks the click as handled, even when it hit no item.
    return true;
  }

} // end class FacultePaper
