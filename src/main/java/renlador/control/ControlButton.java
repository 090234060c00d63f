package renlador.control;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Button of the control bar, providing pressed and disabled backgrounds.
 * The state of the button is determined by the concrete subclass itself.
 */

class ControlButton extends IdPanel
{

	protected final static String imagePath = "control/";

	private Image pressedBg;
	private Image disabledBg;
	/**
	 * Buttons start disabled until a subclass enables them.
	 */
	protected boolean pressed = false; // basic state-tracking for our buttons
	protected boolean disabled = true;

	ControlButton(String id,String statusText,Appletlike app) {
		super(id,statusText,app);
	}

	protected void setPressedBg(String bg,int priority) {
		pressedBg = app.getImage(bg,priority);
	}

	protected void setDisabledBg(String bg,int priority) {
		disabledBg = app.getImage(bg,priority);
	}

	/**
	 * An action needs a press and a release inside the button; leaving it cancels the press. While
	 * disabled, mouse events are consumed with no effect.
	 */
	public boolean mouseDown(Event evt, int x, int y) {
		if (!disabled) {
			pressed=true;
			repaint();
		}
		return true;
	}

	public boolean mouseUp(Event evt, int x, int y) {
		if (!disabled) {
			if (pressed)
				doAction();
			pressed = false;
			repaint();
		}
		return true;
	}

	public boolean mouseExit(Event evt, int x, int y) {
		if (!disabled) {
			pressed = false;
			repaint();
		}
		return true;
	}

	public void paint(Graphics g) {
		// With no disabled image, a disabled button hides itself, and enable() shows it again.
		// With no pressed image, nothing is drawn while pressed.
		if (disabled)
			if (disabledBg != null)
				g.drawImage(disabledBg,0,0,this);
			else
				hide();
		else if (pressed)
			if (pressedBg != null)
				g.drawImage(pressedBg,0,0,this);
			else ;
		else
			super.paint(g);
	}

	public void disable() {
		// no need to change background here ...
		disabled = true;
		repaint();
	}
	public void enable() {
		disabled = false;
		show();
		repaint();
	}

	public void setNext(String next) {
		super.setNext(next);
	}

	/**
	 * next names the panel the applet should switch to.
	 */
	protected void doAction() {
		if (next != null)
			app.update(next);
		// next is a String from the applet
	}
}
