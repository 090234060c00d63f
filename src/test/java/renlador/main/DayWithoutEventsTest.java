/*
 * Replaces the events with a single one dated 16.3.1996, a day after the page's date, and checks
 * that the applet still reaches home with today's events panel hidden.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;

import java.nio.file.Path;

import static org.junit.Assert.assertFalse;

public class DayWithoutEventsTest {

	@Test
	public void startsWhenNoEventFallsOnTheDay() throws Exception {
		Path web = Kiosk.copyOfWeb();
		Kiosk.write(web, "data/events/live.events",
			"TE: Tomorrow's talk\nJD: 16\nMD: 3\nAD: 1996\nTH: 10\nTM: 00\nFJ: LETTRES\nBA: BFSH2\n===\n");

		Kiosk kiosk = Kiosk.start(web.resolve("renlador.html").toFile());

		// With no event on the day, the TodayPanel stays hidden.
		assertFalse(kiosk.find("renlador.main.TodayPanel").isVisible());
	}
}
