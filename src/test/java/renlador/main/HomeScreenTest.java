/*
 * Touches each home quadrant, checks the screen it opens and returns home; it then checks a
 * quadrant's hover status and that a touch outside the quadrants opens the credits.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;

import static org.junit.Assert.assertEquals;

public class HomeScreenTest {

	@Test
	public void quadrantsOpenTheirScreensAndElsewhereOpensTheCredits() throws Exception {
		Kiosk kiosk = Kiosk.start();
		// Each row gives an unscaled touch point and the id of the screen it should open.
		String[][] quadrants = {{"100", "100", "personPanel"}, {"900", "100", "preorient"},
			{"900", "300", "facultePanel"}, {"100", "300", "manifPanel"}};
		for (String[] q : quadrants) {
			kiosk.touch(Integer.parseInt(q[0]), Integer.parseInt(q[1]));
			assertEquals(q[2], kiosk.screen());
			kiosk.touch(511, 668 + 50); // home
			assertEquals("main", kiosk.screen());
		}
		kiosk.hover(kiosk.find("renlador.main.MainPanel"), 100, 300);
		assertEquals("Calendar of events", kiosk.status());

		// 400,100 is outside the four quadrant points, and the touch there opens the credits.
		kiosk.touch(400, 100);
		assertEquals("credit", kiosk.screen());
	}
}
