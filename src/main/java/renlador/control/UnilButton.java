/*
 * A home button that is disabled while the screen named by next is shown and enabled on every
 * other screen. A click resets the whole applet instead of moving to next.
 */
package renlador.control;

import renlador.utils.Appletlike;

import java.awt.Rectangle;

/**
 * Implements the UnilButton, a ControlButton subclass which manages its own
 * static state.
 */

class UnilButton extends ControlButton {

	private final static Rectangle placement
		= new Rectangle(434,0,155,100);
	private final static String id = "UnilButton";
	private final static String statusText = "Click to go Home";
	private final static String bgFile = imagePath+"home_lache.gif";
	private final static String pressedBgFile = imagePath+"home_presse.gif";
	private final static String disabledBgFile = imagePath+"home_disabled.gif";

	UnilButton(Appletlike app) {
		super(id,statusText,app);
		reshape(placement);

		setBackground(bgFile,1);
		setPressedBg(pressedBgFile,1);
		setDisabledBg(disabledBgFile,0);
	}

	/**
	 * ControlPanel sets next to "main" and calls this method on every move by name.
	 */
	void update(String s) {
		if (s.equals(next))
			disable();
		else
			enable();
	}

	protected void doAction() {
		// reset() shows "main" and resets all panels, so per-panel state is cleared, unlike a
		// plain move.
		app.reset();
	}
}
