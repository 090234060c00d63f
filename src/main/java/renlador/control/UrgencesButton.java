/*
 * An emergency toggle that stays drawn pressed while its panel is shown. Releasing it while that
 * panel is up runs the back button's action to leave the panel; otherwise it opens the panel
 * through next.
 */
package renlador.control;

import renlador.utils.Appletlike;

import java.awt.Event;
import java.awt.Rectangle;

/**
 * Implements the UrgencesButton.
 */

class UrgencesButton extends ControlButton {

	private final static Rectangle placement = new Rectangle(202,0,80,100);
	private final static String id = "UrgencesButton";
	private final static String statusText = "In case of emergency...";
	private final static String bgFile = imagePath+"sos_lache.gif";
	private final static String pressedBgFile = imagePath+"sos_presse.gif";

	protected boolean screenUp;
	BackButton back;

	UrgencesButton(BackButton back,Appletlike app) {
		super(id,statusText,app);
		reshape(placement);
		this.back = back;

		setBackground(bgFile,0);
		setPressedBg(pressedBgFile,0);

		screenUp = false;
	}

	void update(String s) {
		// Always enabled; a name equal to next means the emergency panel is now showing.
		enable();
		if (s.equals(next)) {
			screenUp = true;
			pressed = true;
			repaint();
		}else{
			pressed = false;
			screenUp = false;
			repaint();
		}
	}

	public boolean mouseUp(Event evt, int x, int y) {
		// There is no disabled check here, and pressed comes from the base mouseDown or from
		// update.
		if (pressed)
			if (screenUp) {
				pressed = false;
				repaint();
				back.doAction();
			} else {
				doAction();
				screenUp = true;
			}
		return true;
	}

	public boolean mouseExit(Event evt, int x, int y) {
		// While the panel is up, leaving the button keeps its pressed look.
		if (!screenUp)
			return super.mouseExit(evt,x,y);
		else
			return true;
	}
}
