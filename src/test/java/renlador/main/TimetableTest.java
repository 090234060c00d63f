/*
 * Checks which timetable base name the metro panel picks for a weekday, a Saturday, a Sunday and a
 * holiday listed as an exception.
 */
package renlador.main;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Date;

import static org.junit.Assert.assertEquals;

public class TimetableTest {

	@Test
	public void weekdaySaturdaySundayAndListedHoliday() throws Exception {
		Object tsol = Kiosk.start().find("renlador.main.TsolPanel");

		// 18 March 1996 is a Monday, 16 March a Saturday and 17 March a Sunday.
		Date.setCurrent(1996, 3, 18);
		assertEquals("semaine", Kiosk.call(tsol, "getBaseFile"));
		Date.setCurrent(1996, 3, 16);
		assertEquals("samedis", Kiosk.call(tsol, "getBaseFile"));
		Date.setCurrent(1996, 3, 17);
		assertEquals("dimanches", Kiosk.call(tsol, "getBaseFile"));
		// A listed holiday takes the Sunday timetable whatever its weekday.
		Date.setCurrent(1996, 12, 25); // a Wednesday, listed in TSOL/exceptions
		assertEquals("dimanches", Kiosk.call(tsol, "getBaseFile"));
	}
}
