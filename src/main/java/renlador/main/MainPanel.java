package renlador.main;

import renlador.utils.Appletlike;
import renlador.utils.Button;
import renlador.utils.Buttons;
import renlador.utils.Manif;
import renlador.utils.ManifVector;
import renlador.utils.SuperPanel;

import java.awt.Event;
import java.awt.Image;
import java.util.Date;
import java.util.Vector;

/**
 * <p>
 * The <b>MainPanel</b> handles the
 * initial steps of the applet
 * (displaying the metro countdown,
 * what is going to happen now,
 * and what is going to happen today)
 * and handles the buttons on it leading
 * to the other panels in the applet.
 * </p>
 *
 *
 */
public class MainPanel extends SuperPanel implements Runnable {

	/**
	 * The identifier for this instance.
	 */
	public final static String id = "main";

	/**
	 * The base path for all the images belonging to
	 * this project.
	 */
	public final static String imagePath = "pdg/";

	private final static String statusText = "Welcome to Renlador";
	private final static String bgFile = imagePath + "fond_pdg.gif";
	private final static String eventFile = "events/live.events";
	private final static String ledsOnFile = imagePath + "leds2_on.gif";
	private final static String ledsOffFile = imagePath + "leds2_off.gif";
	private TsolPanel tsol;
	private NowPanel now;
	private TodayPanel today;

	/**
	 * The thread updating the events data
	 */
	Thread updater;
	private Buttons theButtons;

	public MainPanel(Appletlike app) {
		super(id, statusText, app);

		// Background, images and buttons are set up before the subpanels are added, and events are
		// requested last.
		setBackground(bgFile, 1);
		setNext("credit");

		Image ledsOn = getImage(ledsOnFile, 2);
		Image ledsOff = getImage(ledsOffFile, 2);

		theButtons = new Buttons();

		// Define buttons for the four quadrants
		theButtons.addButton(
			new Button(
				"personPanel",
				"Directory of the University staff",
				0,
				0,
				217,
				211));
		theButtons.addButton(
			new Button(
				"preorient",
				"Maps and orientation",
				806,
				0,
				217,
				211));
		theButtons.addButton(
			new Button(
				"facultePanel",
				"Organizational chart of faculties and services",
				806,
				213,
				217,
				206));
		theButtons.addButton(
			new Button(
				"manifPanel",
				"Calendar of events",
				0,
				213,
				217,
				206));

		// Now the subpanels...
		add(tsol = new TsolPanel(this));
		// NowPanel and TodayPanel share the same LED images; TodayPanel only needs the lit one.
		add(now = new NowPanel(ledsOn, ledsOff, this));
		add(today = new TodayPanel(ledsOn, this));

		// Finally, read the first events
		getData(eventFile, new Manif(), this);
	}

	public void update(Vector v) {
		// An empty list is passed on too, so the panels hide on a day with no events.
		update(new ManifVector(v));
	}

	/**
	 * Both panels receive the same full list, and each filters it with its own time window.
	 */
	public void update(ManifVector v) {
		now.update(v);
		today.update(v);
	}


	/**
	 * Start the updater thread.
	 */
	public void start() {
		super.start();
		// Only one updater at a time. After stop clears it, the next start creates a fresh thread.
		if (updater == null) {
			updater = new Thread(this);
			updater.start();
		}
	}

	/**
	 * Stop everything.
	 */
	public void stop() {
		super.stop();
		if (updater != null)
			updater.stop();
		// Clearing the field also ends the loop in run, which tests updater on every pass.
		updater = null;
	}

	/**
	 * Reload the events once a day, at midnight.
	 */
	public void run() {
		while (updater != null) {
			Date now = new renlador.utils.Date();
			Date later = new renlador.utils.Date(now.getYear(), now.getMonth(), now.getDate() + 1);
			// Sleep until the start of the next day. At 22:30 this gives 5,400,000 ms (90
			// minutes).
			long sleepTime = later.getTime() - now.getTime();
			try {
				// An interrupt only cuts the sleep short; the reload below still happens.
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
			}

			getData(eventFile, new Manif(), this);
		}
	}

	public boolean mouseMove(Event evt, int x, int y) {

		// Falls back to the welcome text only when the pointer is over no button and no child
		// component.
		Button b = theButtons.which(x, y);
		if (b != null)
			app.showStatus(b.getStatusText());
		else if (locate(x, y) == null)
			app.showStatus(statusText);

		return true;
	}

	public boolean mouseDown(Event evt, int x, int y) {

		Button b = theButtons.which(x, y);
		if (b != null) {
			// The app switches to the panel named by the button's target.
			app.update(b.getNext());
			return true;
		} else
			return super.mouseDown(evt, x, y);
	}
}
