package renlador.control;

import renlador.utils.Appletlike;

import java.awt.Rectangle;
import java.util.Stack;

/**
 * Implements the BackButton, a ControlButton subclass which manages its own
 * history necessary for the back command
 */

class BackButton extends ControlButton {

	private final static Rectangle placement
		= new Rectangle(354,0,80 ,100);
	private final static String id = "BackButton";
	private final static String statusText = "Click to go Back";
	private final static String bgFile = imagePath + "retour_lache.gif";
	private final static String pressedBgFile = imagePath + "retour_presse.gif";
	private final static String disabledBgFile = imagePath + "retour_disabled.gif";

	ControlPanel parent;

	// history stack
	Stack history;

	/**
	 * The disabled image has priority 0, so it loads in the first set, ahead of the normal and
	 * pressed images.
	 */
	BackButton(ControlPanel parent,Appletlike app) {
		super(id,statusText,app);
		reshape(placement);

		this.parent = parent;

		setBackground(bgFile,1);
		setPressedBg(pressedBgFile,1);
		setDisabledBg(disabledBgFile,0);

		clear();
	}

	void update(Object button) {
		// Any push makes back available.
		history.push(button);
		enable();
	}

	/**
	 * The button is disabled whenever the stack is empty, so a click through ControlButton never
	 * pops an empty stack.
	 */
	protected void doAction() {
		// we are updating the history, not parent's
		parent.goBack(history.pop());
		if (history.empty())
			disable();
	}

	public void clear() {
		// A fresh empty stack, so the button starts disabled.
		history = new Stack();
		disable();
	}
}
