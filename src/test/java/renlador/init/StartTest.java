package renlador.init;

import org.junit.Test;
import renlador.Kiosk;

import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest {

	@Test
	public void loadsEverythingThenShowsHomeWithTheControlBar() throws Exception {
		Kiosk kiosk = Kiosk.start();

		assertEquals("main", kiosk.screen());
		Vector log = (Vector) Kiosk.get(kiosk.find("renlador.init.Messages"), "messages");
		assertTrue(log.toString(), log.contains("Finished reading data."));
		assertEquals(6, ((Vector) Kiosk.get(kiosk.find("renlador.init.MotdPanel"), "theMessages")).size());
		assertFalse(kiosk.find("renlador.init.InitPanel").isVisible());
		assertTrue(kiosk.find("renlador.control.ControlPanel").isShowing());

		kiosk.hover(kiosk.find("renlador.control.Clock"), 10, 10);
		assertEquals("Current time", kiosk.status());
		kiosk.hover(kiosk.find("renlador.main.MainPanel"), 400, 100);
		assertEquals("Welcome to Renlador", kiosk.status());
	}
}
