/*
 * Feeds one NodeMap reader a stream of records, each closed by ===, and checks the three map types
 * it returns for NOEUD, BAT and CDS. Records are read in order from the same stream. Once the maps
 * are added to one Maplikes, each child has as parent the map named on its AN: line, and a child
 * without its own description or photos shows the parent's.
 */
package renlador.orient;

import org.junit.Test;
import renlador.Kiosk;

import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class NodeMapTest {

	@Test
	public void readsTheThreeTypesOfMapAndLinksThemByName() throws Exception {
		// CZ: and ZC: lines give left, top, right and bottom as four-digit numbers, then a name:
		// 0010 0020 0110 0070 becomes Rectangle(10, 20, 100, 50), width 110 - 10 and height 70 -
		// 20.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream((
			"TY:NOEUD\nNA:TOP\nIN:The top\nPL:top.gif\nPS:top.gif\nPH:a.gif\nPH:b.gif\n"
			+ "CZ:0010 0020 0110 0070 FLOOR\nCZ:0200 0200 0300 0300 LEAF\nZC:0400 0400 0500 0500 Door\n===\n"
			+ "TY:BAT\nNA:FLOOR\nAN:TOP\nPL:floor.gif\nCZ:0000 0000 0010 0010 X\nZC:0050 0050 0100 0100 Hall\n===\n"
			+ "TY:CDS\nNA:LEAF\nAN:TOP\nIN:A leaf\nPH:c.gif\n===\n"
			+ "TY:NOEUD\nNA:BARE\nCZ:0000 0000 0010 0010 FLOOR\n===\n"
			+ "TY:ODD\nNA:STRANGE\n===\n"
			+ "TY:CDS\nNA:UNFINISHED\n").getBytes()));
		NodeMap reader = new NodeMap(Kiosk.noApplet(), "orientation/");

		Maplikes maps = new Maplikes();
		NodeMap top = (NodeMap) reader.read(in);
		BuildingLevelMap floor = (BuildingLevelMap) reader.read(in);
		LeafMap leaf = (LeafMap) reader.read(in);
		NodeMap bare = (NodeMap) reader.read(in);
		maps.add(top);
		maps.add(floor);
		maps.add(leaf);
		// A record of an unknown TY: gives null, and so does a last record with no closing ===.
		assertNull("an unknown type", reader.read(in));
		assertNull("a record the stream cuts short", reader.read(in));

		assertEquals(new Rectangle(10, 20, 100, 50), top.find("FLOOR").getCoords());
		// find with a point searches the zones: (450, 450) lies inside the ZC: zone named Door.
		assertEquals("Door", top.find(450, 450).getName());
		assertNull(top.getParent());
		assertEquals(2, top.getPhotos().length);

		assertSame(top, floor.getParent());
		// FLOOR has no IN: or PH: lines, so its description and its very photo array come from
		// TOP.
		assertEquals("The top", floor.getDesc());
		assertSame(top.getPhotos(), floor.getPhotos());
		assertEquals("Hall", floor.find(60, 60).getName());

		assertSame(top, leaf.getParent());
		assertEquals("A leaf", leaf.getDesc());
		assertEquals(1, leaf.getPhotos().length);
		assertEquals("LEAF", leaf.find(250, 250).getName());
		// A leaf also finds names among its parent's zones, giving back the same zone object TOP
		// holds.
		assertTrue(leaf.find("FLOOR") == top.find("FLOOR"));
		assertNull("a name in a map without ZC: lines", bare.find("Nowhere"));
	}
}
