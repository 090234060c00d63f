/*
 * Shows the day's events along the bottom of the main panel. The inherited filter keeps events
 * strictly between last midnight and next midnight, the TodayEventPanel scrolls their details, and
 * the title line shows the time and title of the event that the scroller has just moved to. That
 * scroller is given this panel as its app, so each Manif it hands back arrives here in
 * update(Object).
 */
package renlador.main;

import renlador.utils.Appletlike;
import renlador.utils.Date;
import renlador.utils.Fonts;
import renlador.utils.IdPanel;
import renlador.utils.Manif;
import renlador.utils.TextPanel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * A <b>TodayPanel</b> defines
 * the panel on the MainPanel
 * scrolling information about
 * all the events today.
 *
 *
 */
class TodayPanel extends HappeningPanel {

	private final static Rectangle placement = new Rectangle(0, 583, 1024, 85);
	private final static String id = "TodayPanel";
	private static String statusText = "Today's events";
	private final static String bgFile = imagePath + "fond_aujour.gif";
	private Image ledsOn;
	private TodayEventPanel infoPanel;
	private TextPanel titlePanel;

	public TodayPanel(Image ledsOn, Appletlike app) {

		super(id, statusText, app);
		reshape(placement);

		if (!Date.realDate()) {
			statusText += " (demonstration)";
			setStatusText(statusText);
		}

		setBackground(bgFile, 0);

		this.ledsOn = ledsOn;
		// Passing this rather than app sends the scroller's current Manif back to update(Object)
		// here.
		add(infoPanel = new TodayEventPanel(id, statusText, this));
		infoPanel.setColor(gray);
		infoPanel.setFont(Fonts.smallFont);
		add(titlePanel = new TextPanel(id, statusText, app));
		titlePanel.reshape(IdPanel.scale(210), IdPanel.scale(11), IdPanel.scale(809), IdPanel.scale(22));
		titlePanel.setFont(Fonts.smallFont);
		titlePanel.setColor(gray);

		hide();
	}

	public void update(Object o) {
		if (o instanceof Manif) {
			update((Manif) o);
		} else
			super.update(o);
	}

	protected void update(Manif manif) {
		titlePanel.setText(manif.getTime() + " " + manif.getTitle());
		titlePanel.setNext(manif);
	}

	public void update() {
		// The superclass must refilter the events first, so the scroller gets the fresh list.
		super.update();
		infoPanel.update(getTheEvents());
	}

	protected Date pastDate(Date thisSec) {
		return new Date(thisSec.getYear(), thisSec.getMonth(), thisSec.getDate());
	}

	protected Date futureDate(Date thisSec) {
		return new Date(
			thisSec.getYear(),
			thisSec.getMonth(),
			thisSec.getDate() + 1);
	}

	/**
	 * Paint the panel, then draw the lights on it.
	 */
	public void paint(Graphics g) {
		// The LEDs are drawn after the background so they sit on top of it.
		super.paint(g);
		if (ledsOn != null) {
			g.drawImage(ledsOn, 0, IdPanel.scale(37), this);
		}
	}

}
