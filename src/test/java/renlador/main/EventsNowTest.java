/*
 * Writes events around the current minute and checks the panel of events happening now. It shows
 * up to three of the events in its window, blinks a light, scrolls a long title, cycles the rows
 * up by one and opens the map for a touched title.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Date;

import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EventsNowTest {

	/** An event starting the given number of minutes from now, on the applet's day. */
	static String event(int minutes, String faculty, String title) {
		Date now = new Date();
		// java.util.Date normalises the minutes, so at 10:55 an offset of 8 gives 11:03 and an
		// offset of -60 moves back an hour. Then +1 and +1900 turn its month and year into the
		// file's MD and AD.
		java.util.Date at = new java.util.Date(now.getYear(), now.getMonth(), now.getDate(), now.getHours(),
			now.getMinutes() + minutes);
		return "TE: " + title + "\nJD: " + at.getDate() + "\nMD: " + (at.getMonth() + 1) + "\nAD: "
			+ (at.getYear() + 1900) + "\nTH: " + at.getHours() + "\nTM: " + at.getMinutes() + "\nFJ: " + faculty
			+ "\nBA: BFSH1\n===\n";
	}

	@Test
	public void showsUpToThreeEventsOfTheWindowBlinksCyclesAndOpensTheMap() throws Exception {
		// Fixing the day keeps events built from new Date() on the same day that the applet shows.
		Date.setCurrent(1996, 3, 15); // the page's DATE
		Path web = Kiosk.copyOfWeb();
		String second = "Second: a lecture on the history of the university and of its buildings, 1537 to 1996";
		// Of offsets -15, -5, 2, 8, 15 and 40, only the four from -5 to 15 fall in the window, so
		// four events are held and three rows shown.
		Kiosk.write(web, "data/events/live.events", event(-15, "DROIT", "Too early") + event(-5, "DROIT", "First")
			+ event(2, "LETTRES", second) + event(8, "SCIENCES", "Third") + event(15, "MEDECINE", "Fourth")
			+ event(40, "THEOLOGIE", "Too late"));

		Kiosk kiosk = Kiosk.start(web.resolve("renlador.html").toFile());
		NowPanel now = (NowPanel) kiosk.find("renlador.main.NowPanel");
		assertTrue(now.isVisible());
		assertEquals(4, now.getTheEvents().size());
		assertEquals(3, now.getActivePanels());
		NowEventPanel[] rows = now.getPanels();
		assertEquals("First", Kiosk.call(Kiosk.get(rows[0], "titlePanel"), "getText"));
		assertEquals("DROIT", Kiosk.get(rows[0], "faculte"));
		// The shown time is five characters long.
		assertEquals(5, ((String) Kiosk.get(rows[0], "time")).length());
		assertEquals("Third", Kiosk.call(Kiosk.get(rows[2], "titlePanel"), "getText"));
		kiosk.waitFor("a light", () -> (Boolean) Kiosk.get(rows[0], "lightsOn"));
		assertTrue(((Thread) Kiosk.get(now, "scroller")).isAlive());
		assertTrue(((Thread) Kiosk.get(now, "updater")).isAlive());

		// Row 1's title is too long and scrolls; its offScreen and fullWidth are kept for the
		// check after the cycle.
		Object scrolling = Kiosk.get(rows[1], "titlePanel");
		assertTrue((Boolean) Kiosk.get(scrolling, "scrolling"));
		Object offScreen = Kiosk.get(scrolling, "offScreen"), fullWidth = Kiosk.get(scrolling, "fullWidth");
		// A cycle moves each event up one row: Second now fills row 0 with the same scroll values
		// it had in row 1, and Fourth enters row 2.
		now.cycle();
		Object title = Kiosk.get(rows[0], "titlePanel");
		assertEquals(second, Kiosk.call(title, "getText"));
		assertEquals(offScreen, Kiosk.get(title, "offScreen")); // the long title wraps where it did a row below
		assertEquals(fullWidth, Kiosk.get(title, "fullWidth"));
		assertEquals("Fourth", Kiosk.call(Kiosk.get(rows[2], "titlePanel"), "getText"));

		// y 480 falls on row 0's title, which now holds Second; touching it opens the map and
		// hides the panel.
		kiosk.touch(300, 433 + 37 + 10); // the first title
		assertEquals("orient", kiosk.screen());
		assertEquals(second, Kiosk.call(Kiosk.get(kiosk.find("renlador.utils.ManifInfoPanel"), "theTitle"), "getText"));
		assertFalse(now.isShowing());
	}
}
