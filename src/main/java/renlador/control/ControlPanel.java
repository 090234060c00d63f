package renlador.control;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;
import renlador.utils.Mapable;

import java.awt.Event;
import java.awt.Rectangle;

/**
 * Implements the ControlPanel.  Embeds all the control buttons on the
 * control bar.  Implements low-level main control mechanism implementing
 * edges on our history graph.
 */

public class ControlPanel extends IdPanel {

	/**
	 * The bottom strip: 668 + 100 = 768, the full height.
	 */
	private final static Rectangle placement
		= new Rectangle(0,668,1024,100);
	private final static String id = "ControlPanel";
	private final static String statusText = "";
	public final static String imagePath = "control/";
	private final static String bgFile = imagePath+"barre_grise_ok.gif";

	private boolean buttonPressed;

	private UnilButton unil;
	private ForwardButton forward;
	private BackButton back;
	private UrgencesButton urgences;

	// help, language areas (drawn in barre_grise_ok.gif)
	private Rectangle help,language;

	// the current "button" of the application; that, if clicked during
	// this status, would be added to the back stack; Can be a String (when
	// updating from InitPanel or from ControlPanel itself, or a map.
	private Object current;
	
	public ControlPanel(Appletlike app) {
		super(id,statusText,app);
		reshape(placement);

		// Help and language are only hot areas in the background image and only set status text.
		help = IdPanel.scale(741,5,87,95);
		language = IdPanel.scale(897,5,87,95);

		setBackground(bgFile,0);
		add(new Clock(app));

		add(unil = new UnilButton(app));
		add(forward = new ForwardButton(this,app));
		add(back = new BackButton(this,app));
		add(urgences = new UrgencesButton(back,app));

		// initialize unil and urgences with next states
		unil.setNext("main");
		urgences.setNext(UrgencesPanel.id);

		buttonPressed = false;
	}

	/**
	 * "init" is ignored. "main" empties the back history first, so home never has a back entry.
	 */
	public void update(String s) {
		if (!s.equals("init")) {
			unil.update(s);
			urgences.update(s);

			if (s.equals("main")) {
				back.clear();
				current = null;
			}
			// Ordinary navigation pushes the state being left and drops the forward history.
			// Navigation by back or forward has already moved the stacks itself.
			if (!buttonPressed) {
				if (current != null)
					back.update(current);
				forward.clear();
			}
			buttonPressed = false;
			current = s;
		}
	}

	public void update(Mapable mapable) {
		// A map is never home or the emergency panel, so both buttons become active, and the
		// emergency button is released as on any other screen.
		unil.enable();
		urgences.update("orient");

		if (!buttonPressed) {
			if (current != null)
				back.update(current);
			forward.clear();
		}
		buttonPressed = false;
		current = mapable;
	}

	void goForward(Object o) {
		// The flag is set first because app.update calls back into update(), which clears it.
		buttonPressed = true;
		back.update(current);
		app.update(o);
	}

	void goBack(Object o) {
		buttonPressed = true;
		forward.update(current);
		app.update(o);
	}

	public boolean mouseMove(Event evt, int x, int y) {
		// Status is cleared only over empty area, so the buttons keep their own text.
		if (help.inside(x,y))
			app.showStatus("Help system pending");
		else if (language.inside(x,y))
			app.showStatus("Multiple language support pending");
		else if (locate(x,y) == null)
			app.showStatus("");
		return true; 
		// don't display images status
	}
	
}
