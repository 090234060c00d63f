/*
 * Drives the control bar at the foot of the screen: the clock, back, forward, home and emergency,
 * and the status text shown on hover. Both tests share one applet, started once.
 */
package renlador.control;

import org.junit.BeforeClass;
import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Date;

import java.awt.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ControlBarTest {

	private static Kiosk kiosk;

	@BeforeClass
	public static void start() throws Exception {
		kiosk = Kiosk.start();
	}

	/**
	 * All bar buttons are touched at the same height, 668 + 50, and told apart by x alone.
	 */
	private void press(int x) throws Exception {
		kiosk.touch(x, 668 + 50);
	}

	/**
	 * Digits are checked by identity: each field must hold the very Image found at numbers[digit],
	 * so at 14:07 hours1 is numbers[1], hours2 numbers[4], minutes1 numbers[0] and minutes2
	 * numbers[7]. Seconds must match exactly, so a tick between reads fails one try and waitFor
	 * polls again.
	 */
	private boolean clockShowsNow(Clock clock) {
		Image[] numbers = (Image[]) Kiosk.get(clock, "numbers");
		Date now = new Date();
		return Kiosk.get(clock, "hours1") == numbers[now.getHours() / 10]
			&& Kiosk.get(clock, "hours2") == numbers[now.getHours() % 10]
			&& Kiosk.get(clock, "minutes1") == numbers[now.getMinutes() / 10]
			&& Kiosk.get(clock, "minutes2") == numbers[now.getMinutes() % 10]
			&& (Integer) Kiosk.get(clock, "seconds") == now.getSeconds();
	}

	@Test
	public void clockHomeBackForwardAndEmergency() throws Exception {
		Clock clock = (Clock) kiosk.find("renlador.control.Clock");
		kiosk.waitFor("the clock", () -> clockShowsNow(clock));
		// The UnilButton is disabled from the start.
		assertTrue((Boolean) Kiosk.get(kiosk.find("renlador.control.UnilButton"), "disabled"));

		kiosk.touch(100, 100); // the directory
		kiosk.touch(734 + 24 + 61 + 30, 310 + 25); // key B
		Object paper = kiosk.find("renlador.person.PersonPaper");
		kiosk.waitFor("B", () -> Kiosk.page(paper).toString()
			.startsWith("[Person[BERNASCONI, Paolo], Person[BLANC"));
		// The first line of the B page is BERNASCONI, and touching it opens the map of that
		// person's office.
		kiosk.touch(100, 30); // BERNASCONI, office 2045
		assertEquals("orient", kiosk.screen());
		press(394); // back
		assertEquals("personPanel", kiosk.screen());
		press(394);
		assertEquals("main", kiosk.screen());
		// Back is disabled once history reaches home.
		assertTrue((Boolean) Kiosk.get(kiosk.find("renlador.control.BackButton"), "disabled"));
		press(629); // forward
		assertEquals("personPanel", kiosk.screen());
		press(629);
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH2_2", kiosk.map());
		// After two forwards the history is spent, so forward is disabled and the map is the one
		// opened before.
		assertTrue((Boolean) Kiosk.get(kiosk.find("renlador.control.ForwardButton"), "disabled"));
		// Emergency works as a toggle: the first press opens it and the second returns to the
		// screen below it.
		press(242); // emergency over a map, a second press back to the map, a third opens it again
		press(242);
		assertEquals("orient", kiosk.screen());
		press(242);
		assertEquals("UrgencesPanel", kiosk.screen());

		press(511); // home: empty history, every screen reset
		assertEquals("main", kiosk.screen());
		assertTrue((Boolean) Kiosk.get(kiosk.find("renlador.control.BackButton"), "disabled"));
		// Home also resets screens, which the emptied directory keypad entry shows.
		assertEquals("", Kiosk.get(kiosk.find("renlador.person.PersonKeypad"), "entry").toString());

		press(242); // emergency
		assertEquals("UrgencesPanel", kiosk.screen());
		press(242);
		assertEquals("main", kiosk.screen());

		ControlPanel bar = (ControlPanel) kiosk.find("renlador.control.ControlPanel");
		kiosk.hover(bar, 780, 50);
		assertEquals("Help system pending", kiosk.status());
		kiosk.hover(bar, 940, 50);
		assertEquals("Multiple language support pending", kiosk.status());
	}

	/**
	 * After back, forward is enabled; opening a new screen drops the forward entries and disables
	 * it, and back then leads home, not to the directory.
	 */
	@Test
	public void aNewScreenDropsTheForwardHistory() throws Exception {
		kiosk.touch(100, 100); // the directory
		press(394);
		assertTrue(!(Boolean) Kiosk.get(kiosk.find("renlador.control.ForwardButton"), "disabled"));
		kiosk.touch(100, 300); // the calendar
		assertTrue((Boolean) Kiosk.get(kiosk.find("renlador.control.ForwardButton"), "disabled"));
		press(394);
		assertEquals("main", kiosk.screen());
	}
}
