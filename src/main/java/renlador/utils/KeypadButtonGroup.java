/*
 * Keeps buttons in insertion order, with at most one marked as highlighted. Both whichButton
 * lookups walk the list from the start and return the first match, so where rectangles overlap,
 * the button added earlier wins. Both return null when no button matches.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

class KeypadButtonGroup {
	private Vector buttons = new Vector();
	private KeypadButton highlighted;

	void add(KeypadButton button) {
	buttons.addElement(button);
	}

	KeypadButton whichButton(int x, int y) {
	Enumeration e = buttons.elements();
	KeypadButton b = null;

	while(e.hasMoreElements()) {
		b = (KeypadButton)e.nextElement();
		if (b.inside(x, y)) return b;
	}
	return null;
	}

	KeypadButton whichButton(Object value) {
	for (Enumeration e = buttons.elements(); e.hasMoreElements();) {
		KeypadButton b = (KeypadButton)e.nextElement();
		if (b.getValue().equals(value)) return b;
	}
	return null;
	}

	void setHighlighted(KeypadButton b) { highlighted = b; }

	KeypadButton getHighlighted() { return highlighted; }

	void clearHighlighted() { highlighted = null; }

	public boolean contains(KeypadButton b) {
	return buttons.contains(b);
	}
}
