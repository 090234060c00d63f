/*
 * Writes metro timetables relative to now and checks the panel's countdowns to the next Lausanne
 * and Renens departures, and their colour under or over a minute. After a reload where every
 * departure is over an hour away, it checks that the panel hides.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Date;

import java.nio.file.Path;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MetroCountdownTest {

	/** A departure the given number of minutes after the start of the current minute. */
	private static String departure(int minutes) {
		Date now = new Date();
		int t = now.getHours() * 60 + now.getMinutes() + minutes;
		return String.format("%02d:%02d\n", t / 60, t % 60);
	}

	/**
	 * Reads the hour and minute at fixed positions, so the departure must be written as HH:MM; the
	 * result is the seconds left from now.
	 */
	private static int secondsTo(String departure) {
		Date now = new Date();
		return Integer.parseInt(departure.substring(0, 2)) * 3600 + Integer.parseInt(departure.substring(3, 5)) * 60
			- (now.getHours() * 3600 + now.getMinutes() * 60 + now.getSeconds());
	}

	private static int value(Object tsol, String field) {
		return (Integer) Kiosk.get(Kiosk.get(tsol, field), "value");
	}

	@Test
	public void countsDownToTheNextDeparturesAndHidesWhenTheyAreFar() throws Exception {
		// After second 45 the departure set one minute ahead could pass during the start-up, so
		// the test waits for the next minute.
		while (new Date().getSeconds() > 45) // so that the next minute's departure does not pass during the test
			Thread.sleep(500);
		Path web = Kiosk.copyOfWeb();
		String lausanne = departure(1), renens = departure(5);
		// The first Lausanne time has passed, so the countdown should target the one a minute
		// ahead, not the one at +20.
		Kiosk.write(web, "data/TSOL/semaineLausanne", departure(-10) + lausanne + departure(20));
		Kiosk.write(web, "data/TSOL/semaineRenens", renens);

		Kiosk kiosk = Kiosk.start(web.resolve("renlador.html").toFile());
		Object tsol = kiosk.find("renlador.main.TsolPanel");
		// A one-second tolerance allows for a tick between the panel's update and this check.
		kiosk.waitFor("the countdowns", () -> Kiosk.get(tsol, "nextRenens") != null
			&& Math.abs(value(tsol, "nextLausanne") - secondsTo(lausanne)) <= 1
			&& Math.abs(value(tsol, "nextRenens") - secondsTo(renens)) <= 1);
		assertTrue(kiosk.find("renlador.main.TsolPanel").isVisible());
		TsolTime redTime = (TsolTime) Kiosk.get(tsol, "redTime");
		// Lausanne, under a minute away, is not after redTime, so it shows red; Renens, at five
		// minutes, is.
		assertFalse("red under a minute", ((TsolTime) Kiosk.get(tsol, "nextLausanne")).after(redTime));
		assertTrue("white from a minute", ((TsolTime) Kiosk.get(tsol, "nextRenens")).after(redTime));

		// Leaving home stops the countdown, so the files can be rewritten and reloaded before the
		// panel runs again.
		kiosk.touch(100, 100); // away from home, which stops the countdown while the timetables reload
		Kiosk.write(web, "data/TSOL/semaineLausanne", departure(61));
		Kiosk.write(web, "data/TSOL/semaineRenens", departure(90));
		((TsolPanel) tsol).update();
		kiosk.touch(511, 668 + 50); // home
		// Departures 61 and 90 minutes ahead leave more than 3600 seconds to both, which hides the
		// panel.
		kiosk.waitFor("the panel to hide", () -> !kiosk.find("renlador.main.TsolPanel").isVisible()
			&& Kiosk.get(tsol, "nextRenens") != null && value(tsol, "nextRenens") > 3600);
	}
}
