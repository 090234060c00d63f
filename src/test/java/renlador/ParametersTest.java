/*
 * Starts the applet from a copy of web/ whose page sets every parameter: a fixed date, the event
 * window offsets, a half scale and a renamed image folder. It then checks that each one took
 * effect, on the clock, on the home panels, on the layout and on image loading.
 */
package renlador;

import org.junit.Test;
import renlador.utils.Date;
import renlador.utils.Fonts;

import java.awt.Dimension;
import java.awt.MediaTracker;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ParametersTest {

	@Test
	public void dateWindowScaleAndImagePath() throws Exception {
		Path web = Kiosk.copyOfWeb();
		// With the folder renamed to art, images can load only if IMAGEPATH is honoured; the
		// tracker check at the end catches any that fail.
		Files.move(web.resolve("images"), web.resolve("art"));
		Kiosk.write(web, "renlador.html", "<applet code=\"Renlador\" width=\"1024\" height=\"768\">\n"
			+ "<param name=\"DATE\" value=\"1996:03:16\">\n<param name=\"PREEVENT\" value=\"30\">\n"
			+ "<param name=\"POSTEVENT\" value=\"5\">\n<param name=\"SCALE\" value=\"0.5\">\n"
			+ "<param name=\"IMAGEPATH\" value=\"art/\">\n</applet>\n");

		Kiosk kiosk = Kiosk.start(web.resolve("renlador.html").toFile());

		Date today = new Date();
		// For a DATE of 1996:03:16, the expected text shows Date reporting March as month 2 and
		// the year as 96.
		assertEquals("16.2.96", today.getDate() + "." + today.getMonth() + "." + today.getYear());
		assertEquals("Events happening now (demonstration)",
			Kiosk.call(kiosk.find("renlador.main.NowPanel"), "getStatusText"));
		assertEquals("Today's events (demonstration)",
			Kiosk.call(kiosk.find("renlador.main.TodayPanel"), "getStatusText"));
		assertEquals(30, Kiosk.get(kiosk.find("renlador.main.NowPanel"), "futureOffset"));
		assertEquals(5, Kiosk.get(kiosk.find("renlador.main.NowPanel"), "pastOffset"));

		// SCALE 0.5 halves the page's 1024 by 768 to 512 by 384 and gives the big font a size of
		// 9.
		assertEquals(new Dimension(512, 384), kiosk.applet.getSize());
		assertEquals(9, Fonts.bigFont.getSize());
		// Kiosk.touch multiplies by the scale, so this touch lands on pixel 50,50.
		kiosk.touch(100, 100); // the directory quadrant, in unscaled units
		assertEquals("personPanel", kiosk.screen());

		// waitForAll blocks until every tracked image has loaded or failed, and isErrorAny then
		// reports any that failed.
		MediaTracker tracker = (MediaTracker) Kiosk.get(kiosk.applet, "tracker");
		tracker.waitForAll();
		assertFalse(tracker.isErrorAny());
	}
}
