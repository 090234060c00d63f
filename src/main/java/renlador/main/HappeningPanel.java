package renlador.main;

import renlador.utils.Appletlike;
import renlador.utils.Date;
import renlador.utils.Manif;
import renlador.utils.ManifVector;
import renlador.utils.SuperPanel;

import java.awt.Color;
import java.util.Enumeration;

/**
 * <p>
 * An <b>HappeningPanel</b>
 * handles the processing of events to find those that are happening
 * in a particular period of time (today or now), and displays them.
 * </p><p>
 * The subclasses of this need to define:
 * <ul>
 * <li>pastDate(Date)
 * <li>futureDate(Date)
 * </ul>
 * @see renlador.main.NowPanel
 * @see renlador.main.TodayPanel
 * @see renlador.utils.Button
 * @see renlador.utils.Manif
 * @see renlador.utils.SuperPanel
 *
 */
abstract class HappeningPanel extends SuperPanel {

	/**
	 * The base path for all the images belonging to
	 * this project.
	 */
	protected final static String imagePath = "pdg/";

	/**
	 * the color gray used throughout for text.
	 */
	protected final static Color gray = new Color(190, 190, 190);

	/**
	 * The full list as last delivered; theEvents holds only the subset inside the current time
	 * window.
	 */
	private ManifVector allTheEvents;
	private ManifVector theEvents;

	HappeningPanel(String id, String statusText, Appletlike app) {
		super(id, statusText, app);
	}

	public ManifVector getAllTheEvents() {
		return allTheEvents;
	}

	public synchronized ManifVector getTheEvents() {
		return theEvents;
	}

	public synchronized void setTheEvents(ManifVector v) {
		theEvents = v;
	}

	/**
	 * Scans the list of all the events to
	 * see which ones are happening at the
	 * time the panel thinks is important.
	 * @param an Object, either a ManifVector or some other type.
	 */
	public void update(Object o) {
		if (o instanceof ManifVector)
			update((ManifVector) o);
		else
			super.update(o);
	}

	/**
	 * Stores the new list and refilters it at once, so the visible subset never lags behind a
	 * fresh download.
	 */
	private void update(ManifVector v) {
		allTheEvents = v;
		update();
	}

	public void update() {
		// Events have been uploaded from the server
		if (getAllTheEvents() != null) {
			// Nothing happens until a first list has arrived. Each call replaces theEvents with a
			// new vector, and the panel is shown only while at least one event matches.
			setTheEvents(findEvents());
			if (getTheEvents().size() > 0)
				show();
			else
				hide();
		}
	}


	/**
	 * Collect the events in allTheEvents that
	 * happen between pastDate and futureDate.
	 */
	public ManifVector findEvents() {

		// Both bounds come from this one instant, so the past and future offsets are measured from
		// the same moment.
		Date thisSec = new Date();

		Date past = pastDate(thisSec);
		Date future = futureDate(thisSec);

		ManifVector result = new ManifVector();
		Manif manif;
		for (Enumeration e = getAllTheEvents().elements(); e.hasMoreElements();) {
			manif = (Manif) e.nextElement();
			if (happeningBetween(manif, past, future))
				result.addElement(manif);
		}
		return result;
	}

	/**
	 * Is the event happening between the past and future times?
	 */
	private boolean happeningBetween(Manif manif, Date past, Date future) {

		Date eventDate = manif.getDateAndTime();
		if (eventDate != null) {
			// Both comparisons are strict, so an event exactly on either bound is left out. Events
			// without a date never match.
			if (eventDate.after(past) && eventDate.before(future))
				return true;
			else
				return false;
		}
		else // no date for this event
			return false;

	}

	/**
	 * Form a date if usefullness before the one given.
	 * In other words, go back a bit.
	 * @param the Date.
	 */
	abstract protected Date pastDate(Date from);

	/**
	 * Project a date into the future to find
	 * the limit of usefullness.
	 * @param the Date.
	 */
	abstract protected Date futureDate(Date from);

}
