/*
 * Types prefixes on the keyboard into the directory and into the room search, and checks the lines
 * that the paper shows. Both tests share one applet, started once, and each ends with a press of
 * home so the next one begins on the home screen.
 */
package renlador;

import org.junit.BeforeClass;
import org.junit.Test;

import java.awt.event.KeyEvent;

public class PrefixSearchTest {

	private static Kiosk kiosk;

	@BeforeClass
	public static void start() throws Exception {
		kiosk = Kiosk.start();
	}

	private void search(String prefix, String paper, String expected) throws Exception {
		// Erasing first clears the previous prefix, so each search starts from an empty entry.
		kiosk.touch(734 + 100, 270); // erase
		for (char c : prefix.toCharArray())
			kiosk.type(KeyEvent.getExtendedKeyCodeForChar(c), c);
		Object shown = kiosk.find(paper);
		// The page may update after the key events are handled, so it is polled until it matches.
		kiosk.waitFor(prefix + " to give " + expected, () -> Kiosk.page(shown).toString().equals(expected));
	}

	@Test
	public void directoryFindsTheFirstTheLastAndNoPerson() throws Exception {
		kiosk.touch(100, 100);
		search("BE", "renlador.person.PersonPaper", "[Person[BERNASCONI, Paolo]]");
		search("VU", "renlador.person.PersonPaper", "[Person[VUILLEUMIER, Jean]]");
		// A prefix that matches no one leaves the page empty rather than keeping the old matches.
		search("X", "renlador.person.PersonPaper", "[]");
		kiosk.touch(511, 668 + 50);
	}

	@Test
	public void roomSearchFindsTheFirstTheLastAndNoRoom() throws Exception {
		kiosk.touch(900, 100);
		// Opens the rooms screen from the orientation quadrant.
		kiosk.touch(760, 280);
		search("10", "renlador.unite.UnitePaper",
			"[Unite[1001, BFSH2, 1, Nord], Unite[1012, BFSH2, 1, Nord], Unite[1015, BFSH2, 1, Centre]]");
		search("31", "renlador.unite.UnitePaper", "[Unite[3120, BFSH2, 3, Sud]]");
		search("4", "renlador.unite.UnitePaper", "[]");
		kiosk.touch(511, 668 + 50);
	}
}
