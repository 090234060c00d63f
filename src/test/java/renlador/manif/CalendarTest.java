/*
 * Drives a started kiosk through the calendar screen: a touch on the calendar quadrant, then on
 * period buttons, a page arrow and a faculty button, checking after each step the lines that the
 * paper shows. It then touches an event to reach the map screen and its info panel. Lines are
 * compared as "date faculty" strings built by page. Changes that come later are awaited through
 * waitFor with a condition, not read at once.
 */
package renlador.manif;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Manif;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class CalendarTest {

	/**
	 * Casts every line of the current page to Manif and joins its date and faculty with a space,
	 * so 15/3/96 and SCIENCES give "15/3/96 SCIENCES"; a line of any other type throws
	 * ClassCastException.
	 */
	private static List<String> page(Component paper) {
		List<String> events = new ArrayList<>();
		for (Object line : Kiosk.page(paper))
			events.add(((Manif) line).getDate() + " " + ((Manif) line).getFaculte());
		return events;
	}

	/**
	 * Waits until the page's text, in the "[a, b]" form of List.toString, equals expected; the
	 * same text also names the wait.
	 */
	private static void waitForPage(Kiosk kiosk, Component paper, String expected) throws Exception {
		kiosk.waitFor(expected, () -> page(paper).toString().equals(expected));
	}

	@Test
	public void filtersByPeriodAndFacultyPagesAndShowsAnEventOnTheMap() throws Exception {
		Kiosk kiosk = Kiosk.start();
		Component paper = kiosk.find("renlador.manif.ManifPaper");
		kiosk.touch(100, 300); // the calendar quadrant
		assertEquals("manifPanel", kiosk.screen());
		waitForPage(kiosk, paper, "[15/3/96 SCIENCES, 15/3/96 H.E.C., 15/3/96 THEOLOGIE, 15/3/96 AUTRES]");

		kiosk.touch(734 + 100, 248 + 20); // this week
		// Only the page size is awaited here, then one line is read: ten lines for this week, the
		// last on 22/3/96, and eight for the following weeks, the first on 25/3/96.
		kiosk.waitFor("this week", () -> page(paper).size() == 10);
		assertEquals("22/3/96 DROIT", page(paper).get(9));
		kiosk.touch(734 + 100, 292 + 20); // the following weeks
		kiosk.waitFor("following weeks", () -> page(paper).size() == 8);
		assertEquals("25/3/96 H.E.C.", page(paper).get(0));

		kiosk.touch(734 + 100, 338 + 25); // all the periods, paged
		kiosk.waitFor("all", () -> page(paper).size() == 16);
		assertEquals("5/3/96 LETTRES", page(paper).get(0));
		// A touch on the paper itself is placed from the paper's corner; this one turns to the
		// next page, which holds four more lines after the sixteen of the first.
		kiosk.touch(paper, 700, 630);
		// Flipping a page is checked at once, with no wait, unlike the filter changes above.
		assertEquals("[9/4/96 SERVICES, 12/4/96 LETTRES, 16/4/96 AUTRES, 23/4/96 SCIENCES]", page(paper).toString());

		kiosk.touch(734 + 35 + 50, 483 + 20); // Lettres
		waitForPage(kiosk, paper, "[5/3/96 LETTRES, 20/3/96 LETTRES, 12/4/96 LETTRES]");
		// Touching a period while Lettres is chosen keeps the faculty, so both filters apply
		// together and only 20/3/96 is left.
		kiosk.touch(734 + 100, 248 + 20); // this week, Lettres
		waitForPage(kiosk, paper, "[20/3/96 LETTRES]");

		// Touching the first line of the page opens the map screen on its event's map and fills
		// the info panel with the event's title.
		kiosk.touch(paper, 100, 30);
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH2_2", kiosk.map());
		assertEquals("Lecture publique: poesie romande contemporaine",
			Kiosk.call(Kiosk.get(kiosk.find("renlador.utils.ManifInfoPanel"), "theTitle"), "getText"));
	}
}
