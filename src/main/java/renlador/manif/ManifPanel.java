/*
 * Combines a scrolling list of events with the filter keypad. It requests the events file, whose
 * records reach the list through update(Vector), and forwards each Interval or Fac chosen on the
 * keypad to the list for re-filtering.
 */
package renlador.manif;

import renlador.utils.Appletlike;
import renlador.utils.Manif;
import renlador.utils.PaintableVector;
import renlador.utils.SuperPanel;

import java.util.Vector;


public class ManifPanel extends SuperPanel {


	public static final String id = "manifPanel";

	public static final String imagePath = "manifestations/";

	public static final String dataPath = "events/";


	private static final String statusText = "";


	private static final String dataFile = dataPath + "live.online.events";


	/**
	 * Static, so each new ManifPanel replaces the paper and keypad that every instance uses.
	 */
	private static ManifPaper thePaper;

	private static ManifKeypad theKeypad;


	public ManifPanel(Appletlike app) {

		super(id, statusText, app);

		thePaper = new ManifPaper(this);

		add(thePaper);

		theKeypad = new ManifKeypad(this);

		add(theKeypad);

		getData(dataFile, new Manif(), this);

	}


	public void reset() {

		theKeypad.reset();

	}


	/**
	 * Dispatches by runtime type, and any other object goes to the superclass update.
	 */
	public void update(Object o) {

		if (o instanceof Interval)
			update((Interval) o);

		else if (o instanceof Fac)
			update((Fac) o);

		else
			super.update(o);

	}


	protected void update(Interval d) {

		thePaper.update(d);

	}


	protected void update(Fac f) {

		thePaper.update(f);

	}


	/**
	 * Loaded events become the list's data, which it lays out again under the current filters.
	 */
	protected void update(Vector vector) {

		thePaper.setData(new PaintableVector(vector));

	}

}
