/*
 * The keypad sits at a fixed scaled placement (734, 0, 290×668) and holds a KeypadButtonGroup of
 * rectangular buttons. A mouse press finds the button under the point, marks it as highlighted,
 * hands its value to app.update and repaints. paint draws the ordinary background first and then
 * activeBg, clipped to the highlighted button, so that only this button appears in its active
 * look.
 */
package renlador.utils;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * The rectangular keypad area to the right of the screen.
 *
 * <p>Pressing a button highlights it and passes its value to the applet.</p>
 */
public class Keypad extends IdPanel {
	private static final Rectangle placement = new Rectangle(734, 0, 290, 668);
	protected Image activeBg;
	protected KeypadButtonGroup buttons;

	public Keypad (String id, String statusText, Appletlike app) {
		super(id, statusText, app);
		reshape(placement);

	buttons = new KeypadButtonGroup();
	}

	protected void setActiveBackground(Image image) {
	this.activeBg = image;
	}

	protected void setActiveBackground(String pathname, int transparency) {
		activeBg = app.getImage(pathname, transparency);
	}

	protected void addButton(Object value, int x, int y, int width, int height)
	{ addButton(value, x, y, width, height, buttons); }

	protected void addButton (Object value, int x, int y, int width, int height, KeypadButtonGroup buttons) {
	// Button rectangles are stored in scaled units, the same units used for the keypad's own
	// bounds.
	buttons.add(new KeypadButton(value, scale(x), scale(y), scale(width), scale(height)));
	}

	protected KeypadButton whichButton(int x, int y) {
	return buttons.whichButton(x, y);
	}

	protected KeypadButton whichButton(Object value) {
	return buttons.whichButton(value);
	}

	public void paint(Graphics g) {
		super.paint(g);

	paintActive(g);
	}

	protected void paintActive(Graphics g) {
	KeypadButton highlighted = buttons.getHighlighted();

	// draw the active image only inside the highlighted button
	if (activeBg != null && highlighted != null) {
		Rectangle r = highlighted.getPlacement();
		// clipRect narrows the clip to its intersection with the current one, so the full-size
		// active image drawn at 0,0 shows only inside the button; a button at 10,20 sized 50×30
		// reveals only that 50×30 part of activeBg.
		g.clipRect(r.x, r.y, r.width, r.height);
		g.drawImage(activeBg, 0, 0, this);
	}
	}

	public void update(KeypadButton button) {
	// A press outside every button gives null, and nothing changes: the previous highlight stays
	// and app is not called.
	if (button != null) {
		buttons.setHighlighted(button);
		app.update(button.getValue());
		repaint();
	}
	}

	public boolean mouseDown(Event evt, int x, int y) {
	update(whichButton(x, y));
	return true;
	}
}
