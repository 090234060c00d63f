package renlador.control;

import renlador.utils.Appletlike;

import java.awt.Rectangle;
import java.util.Stack;

/**
 * Implements the ForwardButton, a ControlButton subclass which manages its own
 * history necessary for forward command
 */

class ForwardButton extends ControlButton {

	private final static Rectangle placement
		= new Rectangle(589,0,80 ,100);
	private final static String id = "ForwardButton";
	private final static String statusText = "Click to go Forward";
	private final static String bgFile = imagePath+"avance_lache.gif";
	private final static String pressedBgFile = imagePath+"avance_presse.gif";
	private final static String disabledBgFile = imagePath+"avance_disabled.gif";

	ControlPanel parent;
	/**
	 * Holds states left by going back. It is cleared by any navigation not made through back or
	 * forward.
	 */
	Stack future;

	ForwardButton(ControlPanel parent,Appletlike app) {
		super(id,statusText,app);
		reshape(placement);

		this.parent = parent;

		setBackground(bgFile,1);
		setPressedBg(pressedBgFile,1);
		setDisabledBg(disabledBgFile,0);

		clear();
	}

	void clear() {
		future = new Stack();
		disable();
	}

	void update(Object o) {
		future.push(o);
		// Any push makes forward available.
		enable();
	}

	protected void doAction() {
		// we are updating the future stack, not parent's
		parent.goForward(future.pop());
		if (future.empty())
			disable();
	}
}
