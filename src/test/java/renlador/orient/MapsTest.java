/*
 * Walks the orientation screen of a started kiosk through its tree of maps: from the maps quadrant
 * to a campus map, out to the parent and back, down to a floor and a leaf, and up again by
 * touching outside any zone. After each touch, shown gives the current map and zone. The legend,
 * description and photo panels are compared with the BFSH2 map's own data.
 */
package renlador.orient;

import org.junit.Test;
import renlador.Kiosk;

import java.awt.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

public class MapsTest {

	private Kiosk kiosk;
	private OrientMap map;

	/**
	 * Gives "map/zone", or only the map's name when no zone is current; after zooming out from
	 * BFSH2 this reads "DORIGNY/BFSH2".
	 */
	private String shown() {
		Zone zone = (Zone) Kiosk.get(map, "currentZone");
		return ((Maplike) Kiosk.get(map, "currentMap")).getName() + (zone == null ? "" : "/" + zone.getName());
	}

	@Test
	public void browsesTheTreeOfMapsWithItsLegendDescriptionAndPhotos() throws Exception {
		kiosk = Kiosk.start();
		map = (OrientMap) kiosk.find("renlador.orient.OrientMap");
		OrientPanel panel = (OrientPanel) kiosk.find("renlador.orient.OrientPanel");
		Maplikes maps = (Maplikes) Kiosk.get(panel, "theMaps");
		kiosk.touch(900, 100); // the maps quadrant
		assertEquals("preorient", kiosk.screen());
		kiosk.touch(260, 280); // the campus maps
		assertEquals("orient", kiosk.screen());
		assertEquals("BFSH2_2", shown());
		// assertSame checks that the panels hold the map's own legend and photo objects, not equal
		// copies.
		assertSame(maps.findMap("BFSH2").getLegend(), Kiosk.get(kiosk.find("renlador.orient.OrientLegend"), "background"));
		assertEquals(maps.findMap("BFSH2").getDesc(), ((OrientDesc) kiosk.find("renlador.orient.OrientDesc")).getText());
		Component photos = kiosk.find("renlador.orient.OrientPhotos");
		assertSame(maps.findMap("BFSH2").getPhotos(), Kiosk.get(photos, "frames"));
		Object photo = Kiosk.get(photos, "currentFrameImage");
		// The photo panel changes frames on its own; waiting for a different frame image checks
		// that it cycles.
		kiosk.waitFor("the next photo", () -> Kiosk.get(photos, "currentFrameImage") != photo);

		kiosk.touch(734 + 50, 598 + 35); // zoom out
		assertEquals("DORIGNY/BFSH2", shown());
		kiosk.touch(734 + 250, 598 + 35); // zoom back in
		assertEquals("BFSH2", shown());

		kiosk.touch(300, 135 + 140); // the zone of the third floor
		assertEquals("BFSH2_3", shown());
		kiosk.touch(600, 135 + 100); // a leaf: the floor's plan with the leaf's zone flashing
		assertEquals("BIBLIOTHEQUE/BIBLIOTHEQUE", shown());
		assertEquals("La bibliotheque du BFSH 2", ((OrientDesc) kiosk.find("renlador.orient.OrientDesc")).getText());
		// The flash is awaited as any change of flashOn from the value just read, whichever way it
		// starts.
		boolean flash = (Boolean) Kiosk.get(map, "flashOn");
		kiosk.waitFor("the zone to flash", () -> (Boolean) Kiosk.get(map, "flashOn") != flash);
		kiosk.touch(250, 135 + 20); // outside the zones: back to the parent
		assertEquals("BFSH2_3", shown());

		// An unknown map name falls back to RGL, and that map's image is loaded.
		panel.update("NOWHERE");
		assertEquals("RGL", shown());
		assertNotEquals(null, maps.findMap("RGL").getMap());
	}
}
