package renlador.main;

/**
 * <p>
 * A <b>NowBlinkThread</b>
 * is started in NowPanel when the NowPanel is started.
 * It handles the blinking of the lights on the
 * NowEventPanel's.
 * </p>
 *
 *
 */
class NowBlinkThread extends Thread {

	/**
	 *  The length of time to turn the lights on, in ms.
	 */
	final private int onTime = 350;

	/**
	 *  The length of time to turn the lights off, in ms.
	 */
	final private int offTime = 1050;

	/**
	 * The panel we are running with.
	 */
	private NowPanel theNow;

	public NowBlinkThread(NowPanel now) {
		this.theNow = now;
	}

	public void run() {
		// The array is fetched once. activePanels is reread on every pass, so panels added or
		// removed later are picked up.
		NowEventPanel nextEventPanel[] = theNow.getPanels();

		while (true) {
			try {
				Thread.sleep(offTime);
			} catch (InterruptedException e) {
			}
			// Each active panel lights for 350 ms in turn, then all stay dark for 1050 ms. With
			// three panels one round takes 1050 + 3 × 350 = 2100 ms.
			for (int i = 0; i < theNow.getActivePanels(); i++) {
				nextEventPanel[i].turnLightsOn();
				try {
					Thread.sleep(onTime);
				} catch (InterruptedException e2) {
				}
				nextEventPanel[i].turnLightsOff();
			}
		}
	}

}
