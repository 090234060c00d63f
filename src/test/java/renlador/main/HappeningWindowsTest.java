/*
 * Feeds event records straight to the panels' update and checks which titles each one keeps.
 * NowPanel keeps a window around the current minute, and TodayPanel keeps the applet's day, listed
 * by time.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Date;
import renlador.utils.Manif;
import renlador.utils.ManifVector;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class HappeningWindowsTest {

	/**
	 * Parses records with Manif.read until it returns null, passes them to update and returns the
	 * kept titles in order.
	 */
	private static List<String> found(HappeningPanel panel, String records) throws Exception {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.getBytes()));
		ManifVector all = new ManifVector();
		for (Object m = new Manif().read(in); m != null; m = new Manif().read(in))
			all.addElement((Manif) m);
		panel.update(all);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < panel.getTheEvents().size(); i++)
			titles.add(panel.getTheEvents().elementAt(i).getTitle());
		return titles;
	}

	@Test
	public void nowRunsFromElevenMinutesBeforeToTwentyOneAfterBoundsExcluded() throws Exception {
		Kiosk kiosk = Kiosk.start();
		NowPanel now = (NowPanel) kiosk.find("renlador.main.NowPanel");
		List<String> titles;
		int minute;
		// The events are built from the current minute, so the run is repeated if that minute
		// changed during it; otherwise the window could shift by one between building and
		// filtering.
		do {
			minute = new Date().getMinutes();
			titles = found(now, EventsNowTest.event(-11, "DROIT", "-11") + EventsNowTest.event(-10, "DROIT", "-10")
				+ EventsNowTest.event(20, "DROIT", "+20") + EventsNowTest.event(21, "DROIT", "+21"));
		} while (minute != new Date().getMinutes());
		// -11 and +21 are dropped and -10 and +20 kept, so the bounds are open at -11 and +21.
		assertEquals("[-10, +20]", titles.toString());

		TodayPanel today = (TodayPanel) kiosk.find("renlador.main.TodayPanel");
		// Only the two events of the 15th are kept, the applet's day. 00h01 comes first despite
		// its file order, and a minute either side of the day is excluded.
		assertEquals("[00h01, 23h59]", found(today,
			"TE: 23h59\nJD: 14\nMD: 3\nAD: 1996\nTH: 23\nTM: 59\nFJ: DROIT\n===\n"
			+ "TE: 00h01\nJD: 15\nMD: 3\nAD: 1996\nTH: 00\nTM: 01\nFJ: DROIT\n===\n"
			+ "TE: 23h59\nJD: 15\nMD: 3\nAD: 1996\nTH: 23\nTM: 59\nFJ: DROIT\n===\n"
			+ "TE: 00h00\nJD: 16\nMD: 3\nAD: 1996\nTH: 00\nTM: 00\nFJ: DROIT\n===\n").toString());
	}
}
