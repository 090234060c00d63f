/*
 * Keeps Button regions in insertion order for hit testing.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

public class Buttons {
  private Vector theButtons;

  public Buttons() {
    theButtons = new Vector();
  }

  public void addButton(Button button) {
    theButtons.addElement(button);
  }

  /**
   * Returns the first button in insertion order whose rectangle holds the point, so with overlap
   * the earliest added wins; null when none matches.
   */
  public Button which(int x, int y) {
    Button button;
    for (Enumeration e = theButtons.elements();  e.hasMoreElements(); ) {
      button = (Button)e.nextElement();
      if (button.inside(x, y)) return button;
    }
    return null;
  }
}
