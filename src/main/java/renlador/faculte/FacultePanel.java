package renlador.faculte;

import renlador.utils.Appletlike;
import renlador.utils.Faculte;
import renlador.utils.PaintableVector;
import renlador.utils.SuperPanel;

import java.util.Vector;

/**
 * The main container for displaying the faculties, composed of two panels,
 * namely {@link FacultePaper} and {@link FaculteKeypad}
 */
public class FacultePanel extends SuperPanel {

  public static final String id = "facultePanel";
  public static final String imagePath = "facultes/";
  public static final String dataPath = imagePath;
  private static final String statusText = "";  // no need in this case
  private static final String dataFile = dataPath + "listfac";
  private static final String nodeImageFile = imagePath + "folder.gif";
  private static final String leafImageFile = imagePath + "doc.gif";

  /**
   * These are static, so building a second FacultePanel would repoint both fields for every
   * instance.
   */
  private static FacultePaper thePaper;
  private static FaculteKeypad theKeypad;


  public FacultePanel(Appletlike app) {
    super(id, statusText, app);
    // create the main panels, and add them
    // since there will always be only one instance of FacultePanel, I can
    // assume here that there will onle be one instance of the two contained
    // classes and put them as static private members.
    add(thePaper = new FacultePaper(this));
    add(theKeypad = new FaculteKeypad(this));

    // give icons to the Faculte class
    Faculte.setIconImages(getImage(leafImageFile, 1),
                          getImage(nodeImageFile, 1));
    // get the faculties database
    getData(dataFile, new Faculte(), this);

  } // end constructor FacultePanel


  /** a neat little trick to reset */
  public void reset() {
    // Resetting the keypad reselects its default button; the paper is not touched directly here.
    theKeypad.reset();
  }


  /** File selection for renlador applet */
  protected void update(String name) {
    // The name is handed to the paper, which searches for it on its own thread, so this returns
    // before the display changes.
    thePaper.update(name);
  }

  /** answer to file request for renlador applet, sent back by getData */
  protected void update(Vector data) {
    // The raw vector from getData is wrapped before use; setData then shows the first element.
    thePaper.setData(new PaintableVector(data));
  }

} // end class FacultePanel
