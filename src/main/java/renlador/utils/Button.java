/*
 * A clickable rectangle holding a target object and status text; its bounds pass through
 * Scaler.scale at construction, so inside() tests against scaled coordinates.
 */
package renlador.utils;

import java.awt.Rectangle;

public class Button {
  private String statusText;
  private Object next;
  private Rectangle position;
  
  public Button(Object next, String statusText, int x, int y,
                int width, int height) {
    this.next = next;
    this.statusText = statusText;
    position = Scaler.scale(x, y, width, height);
  }

  public boolean inside(int x, int y) {
    return position.inside(x, y);
  }

  public Object getNext() {
    return next;
  }

  public String getStatusText() {
    return statusText;
  }
}
