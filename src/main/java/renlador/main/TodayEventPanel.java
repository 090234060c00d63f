/*
 * Scrolls today's events, one text item each, built from an event's faculty, person, place and
 * comments. When the scrolling moves to a new item, that item goes to the app's update, which is
 * how TodayPanel learns which event to put in its title line.
 */
package renlador.main;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;
import renlador.utils.Manif;
import renlador.utils.ManifVector;
import renlador.utils.VectorScrollingPanel;

import java.awt.Rectangle;

/**
 * A <b>TodayEventPanel</b> allows
 * multiple lines to scroll.
 *
 * @see renlador.main.TodayPanel
 */
class TodayEventPanel extends VectorScrollingPanel {

	Rectangle placement = new Rectangle(86, 37, 933, 26);

	public TodayEventPanel(String id, String statusText, Appletlike app) {
		super(id, statusText, app);
		reshape(placement);
		// Half the 933-pixel width, 466 after integer division, then scaled.
		setSpace(IdPanel.scale(placement.width / 2));
	}

	public void update(ManifVector v) {
		setText(v.toVector());
	}

	protected String getInfo(Object o) {
		if (o instanceof Manif) {
			return getInfo((Manif) o);
		}
		return null;
	}

	/**
	 * Joins the fields that are set with commas, e.g. faculte "Sciences", no person, where "Room
	 * 3" and empty comments give "Sciences, Room 3".
	 */
	private String getInfo(Manif m) {
		String faculte = m.getFaculte();
		String person = m.getPerson();
		String where = m.getWhere();
		String comments = m.getComments();
		String info = "";
		if (faculte != null)
			info += faculte;
		if (person != null) {
			if (info.length() > 0)
				info += ", ";
			info += person;
		}
		if (where != null) {
			if (info.length() > 0)
				info += ", ";
			info += where;
		}
		if (comments.length() > 0) {
			if (info.length() > 0)
				info += ", ";
			info += comments;
		}
		return info;
	}

	protected Object setText() {
		Object o = super.setText();
		if (o != null) {
			app.update(o);
		}
		return o;
	}
}
