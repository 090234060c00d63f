/*
 * A keypad with a second button group, moreButtons, beside the inherited main group, buttons.
 * Lookups by position or by key value try the main group first and fall back to the second. A
 * press highlights the button in whichever group holds it, reports its value to app.update and
 * repaints. Each group keeps its own highlight, so paintActive can draw one active key in each
 * group.
 */
package renlador.utils;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

public class DualKeypad extends Keypad {
  protected KeypadButtonGroup moreButtons;
  
  public DualKeypad(String id, String statusText, Appletlike app) {
    super(id, statusText, app);
    moreButtons = new KeypadButtonGroup();
  }

  protected void addButton(Object keyValue, int xCenter, int yCenter,
                           int width, int height, boolean mainPad) {
    // mainPad picks which group gets the new button; both paths use the group-taking addButton
    // overload.
    if (mainPad)
      addButton(keyValue, xCenter, yCenter, width, height, buttons);
    else
      addButton(keyValue, xCenter, yCenter, width, height, moreButtons);
  }

  protected KeypadButton whichButton(int x, int y) {
    KeypadButton button;
    button = super.whichButton(x, y);
    if (button == null)
      return moreButtons.whichButton(x, y);
    else
      return button;
  }
  
  protected KeypadButton whichButton(Object keyValue) {
    KeypadButton button;
    button = super.whichButton(keyValue);
    if (button == null)
      return moreButtons.whichButton(keyValue);
    else
      return button;
  }

  protected void paintActive(Graphics g) {
    paintActive(g, buttons.getHighlighted());
    paintActive(g, moreButtons.getHighlighted());
  }
  
  /**
   * Draws only the button's rectangle of the active background image by clipping a copy of the
   * graphics context, then disposes the copy so the caller's clip is unchanged.
   */
  protected void paintActive(Graphics g, KeypadButton button) {
    if ((activeBg != null) && (button != null)) {
      Rectangle r = button.getPlacement();
      Graphics clipped = g.create();
      clipped.clipRect(r.x, r.y, r.width, r.height);
      clipped.drawImage(activeBg, 0, 0, this);
      clipped.dispose();
    }
  }

  public boolean mouseDown(Event e, int x, int y) {
    KeypadButton button = whichButton(x, y);
    
    if (button != null) {
      if (buttons.contains(button))
        buttons.setHighlighted(button);
      else
        moreButtons.setHighlighted(button);
      app.update(button.getValue());
      repaint();
    }
    return true;
  }

  public void update(KeypadButton button) {
    if (button != null) {
      if (buttons.contains(button)) {
        buttons.setHighlighted(button);
      }
      else {
        moreButtons.setHighlighted(button);
      }
      app.update(button.getValue());
      repaint();
    }
  }
}
