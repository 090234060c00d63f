/*
 * Checks that the map's flasher thread is still alive after 800 ms while each repaint is slowed by
 * 5 ms, with a zone set before start and no applet.
 */
package renlador.orient;

import org.junit.Test;
import renlador.Kiosk;

import static org.junit.Assert.assertTrue;

public class OrientMapTest {

	@Test
	public void keepsFlashingTheZoneAfterAStalledFrame() throws Exception {
		OrientMap map = new OrientMap(null) {
			public void repaint() {
				try { Thread.sleep(5); } catch (InterruptedException e) { }
				super.repaint();
			}
		};
		map.update(new Zone("BFSH2", 10, 10, 50, 50));
		map.start();
		Thread.sleep(800);
		assertTrue(((Thread) Kiosk.get(map, "flasher")).isAlive());
		map.stop();
	}
}
