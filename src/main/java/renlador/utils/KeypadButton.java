package renlador.utils;

import java.awt.Rectangle;

/**
 * A rectangular keypad (touch screen) button contains an arbitrary value object, a rectangle giving
 * position and size relative to its surrounding Keypad, a method to test if a point is inside the
 * button, and a toString.
 *
 * @see Keypad
 */
public class KeypadButton {
	private Object value;
	private Rectangle placement;

	public KeypadButton (Object value, Rectangle placement) {
	this.value = value;
	this.placement = placement;
	}

	public KeypadButton(Object value, int x, int y, int width, int height)
	{ this(value, new Rectangle(x, y, width, height)); }

	/**
	 * Uses the rectangle's own test: the left and top edges count as inside, the right and bottom
	 * edges do not.
	 */
	public boolean inside(int x, int y)
	{ return placement.inside(x, y); }

	public Object getValue() { return value; }

	/**
	 * Returns the stored rectangle itself, so changing it moves the button.
	 */
	Rectangle getPlacement()
	{ return placement; } // package visible

	public String toString()
	{ return new StringBuffer("Button[").append(value).append(", ").append(placement).append("]").toString(); }
}
