/*
 * Checks today's events on the home screen: the title line shows the current event with its
 * faculty and place scrolling below, stepping moves to the next one, and a touch opens its map. An
 * empty reload then hides both event panels.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;

import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TodayEventsTest {

	@Test
	public void scrollsTheDaysEventsUnderTheirTitleLineWhichOpensTheMap() throws Exception {
		Kiosk kiosk = Kiosk.start();
		Object today = kiosk.find("renlador.main.TodayPanel");
		Object scroller = kiosk.find("renlador.main.TodayEventPanel");
		Object title = Kiosk.get(today, "titlePanel");
		assertEquals("00h30 Conference: l'ethique protestante et l'esprit du capitalisme revisites",
			Kiosk.call(title, "getText"));
		// currentElem joins the faculty, the building and, when there is one, the room.
		assertEquals("THEOLOGIE, BFSH2 1012", Kiosk.get(scroller, "currentElem"));
		assertTrue(((Thread) Kiosk.get(scroller, "scroller")).isAlive());

		// Calling step on each poll advances the scroller rather than waiting for its thread to
		// move on.
		kiosk.waitFor("the next event", () -> {
			Kiosk.call(scroller, "step");
			return "01h00 Seminaire de droit international public".equals(Kiosk.call(title, "getText"));
		});
		assertEquals("DROIT, BFSH1", Kiosk.get(scroller, "currentElem"));

		// The touch at 400,603 hits the title line, which opens the map of the current event's
		// building, BFSH1.
		kiosk.touch(400, 583 + 20);
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH1", kiosk.map());

		// the midnight reload of a file with no events hides both panels
		((MainPanel) kiosk.find("renlador.main.MainPanel")).update(new Vector());
		// Updating with an empty list hides both panels, as a reload of a file with no events
		// would.
		assertFalse(kiosk.find("renlador.main.TodayPanel").isVisible());
		assertFalse(kiosk.find("renlador.main.NowPanel").isVisible());
	}
}
