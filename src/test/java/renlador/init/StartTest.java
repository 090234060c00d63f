/*
 * Checks start-up: the data load finishes, the message of the day is read and home shows with the
 * bar. It also checks that a load cut short by the applet's stop runs again on the next start, so
 * the loader still ends finished.
 */
package renlador.init;

import org.junit.Test;
import renlador.Kiosk;
import renlador.utils.DataLoader;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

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
		// The shipped motd data holds six messages.
		assertEquals(6, ((Vector) Kiosk.get(kiosk.find("renlador.init.MotdPanel"), "theMessages")).size());
		assertFalse(kiosk.find("renlador.init.InitPanel").isVisible());
		assertTrue(kiosk.find("renlador.control.ControlPanel").isShowing());

		kiosk.hover(kiosk.find("renlador.control.Clock"), 10, 10);
		assertEquals("Current time", kiosk.status());
		kiosk.hover(kiosk.find("renlador.main.MainPanel"), 400, 100);
		assertEquals("Welcome to Renlador", kiosk.status());
	}

	@Test
	public void aLoadThatAStopCutsShortRunsAgainOnStart() throws Exception {
		Kiosk kiosk = Kiosk.start();
		DataLoader loader = (DataLoader) Kiosk.get(kiosk.applet, "dataLoader");
		AtomicInteger reads = new AtomicInteger();
		CountDownLatch reading = new CountDownLatch(1);
		// The first read signals that it has started and then blocks on a latch that nobody counts
		// down. It returns only if its thread is interrupted, so only stop can end it.
		loader.getData("data/motd.txt", in -> {
			if (reads.incrementAndGet() == 1) {
				reading.countDown();
				try { new CountDownLatch(1).await(); } catch (InterruptedException e) { }
			}
			return null;
		}, Kiosk.noApplet());
		// Waiting for the read to begin ensures the stop interrupts it rather than arriving before
		// it.
		reading.await();

		kiosk.applet.stop();
		kiosk.applet.start();
		Thread restart = (Thread) Kiosk.get(kiosk.applet, "imageLoader");
		kiosk.waitFor("the home screen again", () -> !restart.isAlive() && "main".equals(kiosk.screen()));
		// Exactly two reads show that the start repeated the cut-short load once, and no more.
		assertEquals(2, reads.get());
		assertTrue(loader.finished());
	}
}
