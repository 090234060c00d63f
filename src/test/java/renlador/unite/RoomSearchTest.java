/*
 * Tests the room search: touching the keys 2 then 1 lists rooms whose number starts with 21, and
 * touching one opens its floor map with the room's zone and an info panel. A second test checks
 * that searching an empty room list still replaces the paper's pages.
 */
package renlador.unite;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.PaintableVector;

import java.awt.Component;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class RoomSearchTest {

	@Test
	public void typesARoomPrefixAndShowsTheRoomFlashingOnItsFloor() throws Exception {
		Kiosk kiosk = Kiosk.start();
		Component paper = kiosk.find("renlador.unite.UnitePaper");
		kiosk.touch(900, 100); // the maps quadrant
		kiosk.touch(760, 280); // the room search
		assertEquals("UnitePanel", kiosk.screen());

		kiosk.touch(734 + 115 + 30, 418 + 25); // key 2
		kiosk.touch(734 + 54 + 30, 418 + 25); // key 1
		kiosk.waitFor("21", () -> Kiosk.page(paper).toString().equals("[Unite[2101, BFSH2, 2, Sud], Unite[2105, BFSH2, 2, Sud], "
			+ "Unite[2110, BFSH2, 2, Sud], Unite[2140, BFSH2, 2, Sud]]"));

		// y 30 + 2 * 40 = 110 falls on the third line, room 2110, whose floor 2 leads to map
		// BFSH2_2 and zone Sud.
		kiosk.touch(paper, 100, 30 + 2 * 40);
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH2_2", kiosk.map());
		assertEquals("Sud", String.valueOf(Kiosk.call(Kiosk.get(kiosk.find("renlador.orient.OrientMap"), "currentZone"),
			"getName")));
		Component info = kiosk.find("renlador.utils.UniteInfoPanel");
		assertEquals("2110", Kiosk.call(Kiosk.get(info, "theNumber"), "getText"));
		assertEquals("2", Kiosk.call(Kiosk.get(info, "theLevel"), "getText"));
	}

	@Test
	public void aSearchOfAnEmptyRoomListSetsAnEmptyRange() throws Exception {
		UnitePaper paper = new UnitePaper(Kiosk.noApplet());
		paper.setData(new PaintableVector(new Vector()));
		Object pages = Kiosk.get(paper, "pages");
		// update works on the updater thread, so that thread is joined before pages is read again.
		paper.update("2");
		((Thread) Kiosk.get(paper, "updater")).join();
		assertNotSame(pages, Kiosk.get(paper, "pages"));
	}
}
