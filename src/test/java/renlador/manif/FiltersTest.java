/*
 * Checks the filters behind the calendar on their own: Interval periods and Fac faculties decide
 * includes for Manif records parsed from text, and an empty calendar still gets a new set of
 * pages. The current date is set once for the class to 15 March 1996, so every period is measured
 * from that day.
 */
package renlador.manif;

import org.junit.BeforeClass;
import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Date;
import renlador.utils.Manif;
import renlador.utils.PaintableVector;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class FiltersTest {

	@BeforeClass
	public static void friday15March1996() {
		Date.setCurrent(1996, 3, 15);
	}

	/**
	 * Reads one Manif from a single record of TE/JD/MD/AD lines; title, 10h00 time and building
	 * are the same for every event, so only day, month and faculty vary.
	 */
	private static Manif on(int day, int month, String faculty) throws Exception {
		return (Manif) new Manif().read(new DataInputStream(new ByteArrayInputStream(("TE: Talk\nJD: " + day
			+ "\nMD: " + month + "\nAD: 1996\nTH: 10\nTM: 00\nFJ: " + faculty + "\nBA: BFSH2\n===\n").getBytes())));
	}

	@Test
	public void periodsStartTodayAndTheFollowingWeeksStartEightDaysOn() throws Exception {
		Interval today = new Interval(Interval.TODAY), week = new Interval(Interval.THISWEEK);
		Interval later = new Interval(Interval.NEXTWEEKS), all = new Interval(Interval.ALL);
		Manif yesterday = on(14, 3, "DROIT"), now = on(15, 3, "DROIT");
		Manif inAWeek = on(22, 3, "DROIT"), inEightDays = on(23, 3, "DROIT");

		// From the 15th: today takes only that day, this week runs from it to the 22nd inclusive,
		// the following weeks start on the 23rd, and all takes even the 14th.
		assertFalse(today.includes(yesterday));
		assertTrue(today.includes(now));
		assertFalse(today.includes(on(16, 3, "DROIT")));
		assertFalse(week.includes(yesterday));
		assertTrue(week.includes(now));
		assertTrue(week.includes(inAWeek));
		assertFalse(week.includes(inEightDays));
		assertFalse(later.includes(inAWeek));
		assertTrue(later.includes(inEightDays));
		assertTrue(all.includes(yesterday));

		// the search goes right past the events that start before the period
		assertTrue(today.after(yesterday));
		assertFalse(today.after(now));
		assertTrue(week.after(yesterday));
		assertTrue(later.after(inAWeek));
		assertFalse(later.after(inEightDays));
	}

	@Test
	public void aPeriodOfAnEmptyCalendarLaysOutAnEmptyPage() throws Exception {
		ManifPaper paper = new ManifPaper(Kiosk.noApplet());
		paper.setData(new PaintableVector(new Vector()));
		Object pages = Kiosk.get(paper, "pages");
		// update does its work on the updater thread, so joining that thread makes sure the layout
		// is done before pages is compared.
		paper.update(new Interval(Interval.TODAY));
		((Thread) Kiosk.get(paper, "updater")).join();
		// A pages object other than the one set up by setData shows that an empty result still
		// lays out a new page set.
		assertNotSame(pages, Kiosk.get(paper, "pages"));
	}

	@Test
	public void facultiesMatchTheFirstThreeLettersOfTheEventsFaculty() throws Exception {
		// Lower-case "h.e.c." still matches HEC, so case does not matter here.
		Manif hec = on(15, 3, "h.e.c.");
		assertTrue(new Fac(Fac.HEC).includes(hec));
		assertFalse(new Fac(Fac.SCIENCES).includes(hec));
		assertTrue(new Fac(Fac.SSP).includes(on(15, 3, "S.S.P.")));
		Manif unknown = on(15, 3, "Ecole polytechnique");
		assertTrue(new Fac(Fac.ALL).includes(unknown));
		// The loop covers every code from THEOLOGIE to AUTRES, so an unknown faculty falls in none
		// of them, not even AUTRES; only ALL takes it.
		for (int code = Fac.THEOLOGIE; code <= Fac.AUTRES; code++)
			assertFalse(new Fac(code).includes(unknown));
		// A Fac can also be built from a name; "Medecine" gives the MEDECINE code.
		assertEquals(Fac.MEDECINE, new Fac("Medecine").getFac());
	}
}
