/*
 * Walks the faculty chart: it opens a branch from the keypad, expands entries within the paper and
 * shades their ancestors, closes an entry, and finally touches a leaf, which opens its map with
 * the entry's name in the info panel.
 */
package renlador.faculte;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.Faculte;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class OrgChartTest {

	/**
	 * Turns the paper's current page of Faculte lines into their names, for a plain comparison as
	 * text.
	 */
	private static List<String> page(Component paper) {
		List<String> names = new ArrayList<>();
		for (Object line : Kiosk.page(paper))
			names.add(((Faculte) line).getName());
		return names;
	}

	@Test
	public void opensABranchWalksItsTreeAndShowsALeafOnTheMap() throws Exception {
		Kiosk kiosk = Kiosk.start();
		Component paper = kiosk.find("renlador.faculte.FacultePaper");
		kiosk.touch(900, 300); // the chart quadrant
		assertEquals("facultePanel", kiosk.screen());

		// The branch keys sit on the right-hand keypad, Droit at 936,278 and Lettres at 821,327.
		kiosk.touch(734 + 145 + 57, 253 + 25); // Droit
		kiosk.waitFor("Droit", () -> page(paper).toString().equals(
			"[Institut de droit prive, Institut de droit public, Institut de droit compare]"));
		kiosk.touch(734 + 30 + 57, 302 + 25); // Lettres
		kiosk.waitFor("Lettres", () -> page(paper).toString().startsWith("[Decanat des lettres,"));

		// Lines are 40 pixels apart, so y 70 is the second line. An opened entry stays at the top
		// with its children below, and darkLines counts the shaded lines above them.
		kiosk.touch(paper, 100, 30 + 40); // Section de francais opens below
		assertEquals("[Section de francais, Litterature francaise moderne, Linguistique francaise]",
			page(paper).toString());
		assertEquals(1, Kiosk.get(paper, "darkLines"));
		// Opening a child keeps its shaded ancestor on top, so darkLines grows to 2.
		kiosk.touch(paper, 100, 30 + 2 * 40); // Linguistique opens below its shaded ancestor
		assertEquals("[Section de francais, Linguistique francaise, Centre de dialectologie]",
			page(paper).toString());
		assertEquals(2, Kiosk.get(paper, "darkLines"));
		// Touching the open entry, now the second line, returns to its parent's list.
		kiosk.touch(paper, 100, 30 + 40); // the open entry goes back up
		assertEquals("[Section de francais, Litterature francaise moderne, Linguistique francaise]",
			page(paper).toString());

		// An entry with no children opens the map instead of a list.
		kiosk.touch(paper, 100, 30 + 40); // a leaf
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH2_2", kiosk.map());
		assertEquals("Litterature francaise moderne",
			Kiosk.call(Kiosk.get(kiosk.find("renlador.utils.FaculteInfoPanel"), "theName"), "getText"));
	}
}
