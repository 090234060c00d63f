/*
 * Opens the credits from the home screen and then the emergency screen from the bar. For each, it
 * checks that the panel shows with its whole background loaded and is sized to that image.
 */
package renlador.credit;

import org.junit.Test;
import renlador.Kiosk;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.ImageObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreditAndEmergencyTest {

	/**
	 * checkImage with a null observer only reports load flags, and ALLBITS means the image is
	 * complete, so the size compared next is final.
	 */
	private static void assertShowsItsScreen(Kiosk kiosk, String screen) {
		Component panel = kiosk.find(screen);
		assertTrue(panel.isShowing());
		Image background = (Image) Kiosk.get(panel, "background");
		assertTrue((panel.checkImage(background, null) & ImageObserver.ALLBITS) != 0);
		assertEquals(panel.getSize(), new java.awt.Dimension(background.getWidth(null), background.getHeight(null)));
	}

	@Test
	public void creditsAndEmergencyShowTheirScreens() throws Exception {
		Kiosk kiosk = Kiosk.start();
		kiosk.touch(400, 100);
		assertShowsItsScreen(kiosk, "renlador.credit.CreditPanel");
		kiosk.touch(242, 668 + 50); // emergency
		assertShowsItsScreen(kiosk, "renlador.control.UrgencesPanel");
		kiosk.hover(kiosk.find("renlador.control.UrgencesPanel"), 500, 300);
		// The status text comes from hovering over the emergency panel.
		assertEquals("In case of emergency...", kiosk.status());
	}
}
