/*
 * A map info panel that shows one Faculte record as five stacked single-line scrolling text panels
 * over a background image; setData copies the name, building, telephone, fax and contact into them
 * in that order.
 */
package renlador.utils;

/**
 * Displays faculty or service information from Faculte objects
 */
public class FaculteInfoPanel extends MapInfoPanel {
  private static final String id = "FaculteInfoPanel";
  private static final String statusText = "Selected faculty or service";
  private static final String imageFile = "pictoInfoFaculte.gif";

  /**
   * The text column starts at scaled x 49; rows are 27 scaled units apart and each 25 tall,
   * leaving a 2-unit gap between them.
   */
  private static final int x = IdPanel.scale(49);
  private static final int y1 = IdPanel.scale(0);
  private static final int y2 = IdPanel.scale(27);
  private static final int y3 = IdPanel.scale(54);
  private static final int y4 = IdPanel.scale(81);
  private static final int y5 = IdPanel.scale(108);
  private ScrollingPanel theName;
  private ScrollingPanel thePlace;
  private ScrollingPanel theTelephone;
  private ScrollingPanel theFax;
  private ScrollingPanel theContact;

  /**
   * Creates the InfoPanel with its background image and the
   * scrolling text panels.
   */
  public FaculteInfoPanel(Appletlike app) {
    super(id, statusText, app);
    setBackground("orientation/" + imageFile, 3);

    theName = newPanel(x, y1);
    thePlace = newPanel(x, y2);
    theTelephone = newPanel(x, y3);
    theFax = newPanel(x, y4);
    theContact = newPanel(x, y5);
    // Only the name row keeps its default colour; the other four rows are drawn in gray.
    thePlace.setColor(gray);
    theTelephone.setColor(gray);
    theFax.setColor(gray);
    theContact.setColor(gray);
  }

  /**
   * Convenience method for setting up the scrolling panels
   */
  private ScrollingPanel newPanel(int xPanel, int yPanel) {
    ScrollingPanel newPanel = new ScrollingPanel(id, statusText, app);
    add(newPanel);
    // Each row runs from xPanel to the right edge of this panel's size at construction time, so a
    // later resize does not widen the rows.
    newPanel.reshape(xPanel, yPanel, size().width-xPanel, IdPanel.scale(25));
    return newPanel;
  }
  
  public void setData(Faculte data) {
    theName.setText(data.getName());
    thePlace.setText(data.getBatiment());
    theTelephone.setText(data.getTelephone());
    theFax.setText(data.getFax());
    theContact.setText(data.getContact());
  }
}
