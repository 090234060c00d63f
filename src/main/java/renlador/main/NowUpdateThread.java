package renlador.main;

/**
 * <p>
 * A <b>NowUpdateThread</b>
 * is started in the NowPanel when the
 * NowPanel is started. It
 * handles the job of checking every 60 seconds to recalculate
 * which events are happening now.
 * </p>
 *
 *
 */
class NowUpdateThread extends Thread {

	/**
	 * The length of time between updates, in ms.
	 */
	final private int delay = 60000;

	/**
	 * The panel we are running with.
	 */
	private NowPanel theNow;

	public NowUpdateThread(NowPanel now) {
		this.theNow = now;
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
			}

			// Refilters the stored full list without downloading it again, so the window slides
			// with the clock. The events must be set before updatePanels reads their count, and both
			// happen under the panel's lock, so no cycle comes between them.
			synchronized (theNow) {
				theNow.setTheEvents(theNow.findEvents());
				theNow.updatePanels();
			}
		}
	}
}
