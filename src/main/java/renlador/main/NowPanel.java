package renlador.main;

import renlador.utils.Appletlike;
import renlador.utils.Date;
import renlador.utils.IdPanel;
import renlador.utils.Manif;

import java.awt.Image;
import java.awt.Rectangle;
import java.util.Enumeration;

/**
 * A <b>NowPanel</b>
 * displays information about the events
 * happening now and handles 
 * the scrolling and blinking of the lights
 * for the NowEventPanel's.
 * 
 * 
 */

public class NowPanel extends HappeningPanel implements Runnable {

	/**
	 * The size of the panel for NowPanel
	 */
	private final static Rectangle placement = new Rectangle(0, 433, 768, 150);

	/**
	 * The name of this instance.
	 */
	private final static String id = "NowPanel";

	private static String statusText = "Events happening now";
	private final static String bgFile = imagePath + "nowBg.gif";
	private final static String panelsBgBase = imagePath + "nowBg";
	/**
	 * At most three events are shown at once; further events appear only through cycling.
	 */
	private final static int totalPanels = 3;
	private NowEventPanel panels[];
	private Thread scroller;
	private NowBlinkThread blinker;
	private NowUpdateThread updater;
	private Enumeration eventList;
	private int activePanels;

	/**
	 * The amount of time to look into the past
	 * for an <i>event currently happening</i>.
	 */
	private static int pastOffset = 11;

	/**
	 * The amount of time to look into the future
	 * for an <i>event currently happening</i>.
	 */
	private static int futureOffset = 21;

	NowPanel(Image ledsOn, Image ledsOff, Appletlike app) {

		super(id, statusText, app);
		reshape(placement);

		// The demonstration suffix is added before the event panels are built, so they receive the
		// suffixed status text.
		if (!Date.realDate()) {
			statusText += " (demonstration)";
			setStatusText(statusText);
		}

		setBackground(bgFile, 0);

		// Create the NowEventPanels and set them up.
		panels = new NowEventPanel[totalPanels];
		for (int i = 0; i < totalPanels; i++) {
			add(
				panels[i] =
					new NowEventPanel(
						NowPanel.id,
						statusText,
						ledsOn,
						ledsOff,
						app));
			// Rows sit 35 units apart starting at 37: 37, 72, 107 before scaling. Their title
			// backgrounds are nowBg1.gif to nowBg3.gif.
			panels[i].reshape(0, IdPanel.scale(37 + 35 * i), IdPanel.scale(768), IdPanel.scale(26));
			panels[i].setTitleBg(
				panelsBgBase + (i + 1) + ".gif");
		}
		activePanels = 0;
		hide();
	}

	int getActivePanels() {
		return activePanels;
	}

	NowEventPanel[] getPanels() {
		return panels;
	}


	/**
	 * Remove the first event from the panels and shift
	 * the other ones up.
	 */
	void popEvent() {
		int i;
		if (activePanels > 0) {
			for (i = 0; i < activePanels - 1; i++)
				panels[i].copyFrom(panels[i + 1]);
			// After the loop, i equals activePanels - 1, the last active slot, which is emptied.
			panels[i].setManif(null);
			activePanels--;
			if (activePanels == 0)
				hide();
		}
	}

	/**
	 * Change how far into the <b>past</b>  the updater looks
	 * to determine which events are <i>happening now</i>.
	 * @param offset the number of minutes into the past to look.
	 */
	public static void setPastOffset(int offset) {
		pastOffset = offset;
	}

	/**
	 * Change how far into the <b>future</b> the updater looks
	 * to determine which events are <i>happening now</i>.
	 * @param offset the number of minutes into the future to look.
	 */
	public static void setFutureOffset(int offset) {
		futureOffset = offset;
	}

	/**
	 * Show the next event in the first free panel.
	 */
	void pushEvent() {
		// The enumeration wraps to the start when exhausted, so events repeat when there are more
		// events than panels. Callers must keep activePanels below totalPanels; updatePanels does.
		if (getTheEvents() != null && getTheEvents().size() > 0) {
			if (eventList == null || !eventList.hasMoreElements())
				eventList = getTheEvents().elements();

			panels[activePanels++].setManif((Manif) eventList.nextElement());
			show();
		}
	}

	/**
	 * Shift the shown events up and put
	 * the next event in the last active panel. It holds the panel's lock, as updatePanels does, so
	 * the events cannot change under it.
	 */
	synchronized void cycle() {
		int i;
		if (activePanels > 0) {
			for (i = 0; i < activePanels - 1; i++) {
				panels[i].copyFrom(panels[i + 1]);
			}
			// eventList is non-null here because activePanels > 0 means pushEvent has already run.
			// It wraps like pushEvent.
			if (!eventList.hasMoreElements())
				eventList = getTheEvents().elements();
			panels[i].setManif((Manif) eventList.nextElement());
		}
	}

	/**
	 * The window is in minutes around now. At 14:05 with the defaults (11 and 21) it runs from
	 * 13:54 to 14:26, bounds excluded.
	 */
	protected Date pastDate(Date thisSec) {
		return new Date(
			thisSec.getYear(),
			thisSec.getMonth(),
			thisSec.getDate(),
			thisSec.getHours(),
			thisSec.getMinutes() - pastOffset);
	}

	protected Date futureDate(Date thisSec) {
		return new Date(
			thisSec.getYear(),
			thisSec.getMonth(),
			thisSec.getDate(),
			thisSec.getHours(),
			thisSec.getMinutes() + futureOffset);
	}

	public synchronized void update() {
		super.update();
		updatePanels();
	}

	/**
	 * Shift around the panels to get them all up to date
	 */
	public synchronized void updatePanels() {

		// Panels are first removed from the end until they fit the count, then filled up to the
		// count or to totalPanels, whichever is smaller.
		int panelCount = getTheEvents().size();

		// If there are too many, pop them off
		while (activePanels > panelCount)
			popEvent();
		// Else if there are not enough, push them on until all are busy
		while (activePanels < panelCount && activePanels < totalPanels)
			pushEvent();

	}


	/**
	 * Initialize and start the subthreads.
	 */
	public void start() {
		super.start();

		// The three threads start only if events matched when start is called. Otherwise none run
		// until the next start.
		if (getTheEvents() != null && getTheEvents().size() > 0) {
			if (scroller == null) {
				scroller = new Thread(this);
				scroller.start();
			}
			if (blinker == null) {
				blinker = new NowBlinkThread(this);
				blinker.start();
			}
			if (updater == null) {
				updater = new NowUpdateThread(this);
				updater.start();
			}
		}
	}

	/**
	 * Stop the whole thing.
	 */
	public void stop() {
		super.stop();
		if (scroller != null)
			scroller.stop();
		// Clearing scroller also ends the loop in run.
		scroller = null;
		if (blinker != null)
			blinker.stop();
		blinker = null;
		if (updater != null)
			updater.stop();
		updater = null;
	}

	/**
	 * Cycle through the events every 25 seconds.
	 * 
	 */
	public void run() {
		while (scroller != null) {
			repaint();
			try {
				Thread.sleep(25000);
			} catch (InterruptedException e) {
			}
			// The first shift comes 25 s after start; after that the order rotates every 25 s.
			cycle();
		}
	}
}
