/*
 * Drives the directory screen: a touch on the M key and a typed u narrow the list to MU, a
 * backspace widens it to M, and erase shows everyone. It then flips pages with the arrows and
 * touches a person to open the map of their office and the info panel with name and telephone.
 */
package renlador.person;

import org.junit.Test;
import renlador.Kiosk;

import java.awt.Component;
import java.awt.event.KeyEvent;

import static org.junit.Assert.assertEquals;

public class DirectoryTest {

	/**
	 * Compares pages by their list text, in which each person prints as Person[NAME, First].
	 */
	private static String page(Component paper) {
		return Kiosk.page(paper).toString();
	}

	@Test
	public void typesAPrefixPagesTheListAndShowsAPersonOnTheMap() throws Exception {
		Kiosk kiosk = Kiosk.start();
		Component paper = kiosk.find("renlador.person.PersonPaper");
		kiosk.touch(100, 100); // the directory quadrant
		assertEquals("personPanel", kiosk.screen());

		kiosk.touch(734 + 24 + 30, 259 + 4 * 51 + 25); // key M
		kiosk.type(KeyEvent.VK_U, 'u');
		kiosk.waitFor("MU", () -> page(paper).equals("[Person[MULLER, Karin], Person[MURISIER, Alain]]"));
		kiosk.type(KeyEvent.VK_BACK_SPACE, '\b');
		kiosk.waitFor("M", () -> page(paper).startsWith("[Person[MARTIN, Sophie], Person[MEYER, Thomas]"));

		kiosk.touch(734 + 100, 259 + 25); // erase
		kiosk.waitFor("everyone", () -> page(paper).startsWith("[Person[BERNASCONI"));
		// Counts people by splitting on "Person[": the pieces less one give sixteen lines on the
		// first page.
		assertEquals(16, page(paper).split("Person\\[").length - 1);
		kiosk.touch(paper, 700, 630); // down arrow
		assertEquals("[Person[ROSSIER, Isabelle], Person[SCHMID, Peter], Person[TISSOT, Claire], "
			+ "Person[VUILLEUMIER, Jean]]", page(paper));
		kiosk.touch(paper, 700, 30); // up arrow
		assertEquals(16, page(paper).split("Person\\[").length - 1);

		// Lines start at y 30 and are 40 high, so y 430 falls on the line at index 10.
		kiosk.touch(paper, 100, 30 + 10 * 40); // MARTIN, office 3040
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH2_3", kiosk.map());
		Component info = kiosk.find("renlador.utils.PersonInfoPanel");
		assertEquals("Sophie MARTIN", Kiosk.call(Kiosk.get(info, "theName"), "getText"));
		assertEquals("692 31 40", Kiosk.call(Kiosk.get(info, "theTelephone"), "getText"));
	}
}
