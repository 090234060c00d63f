package renlador.main;

import renlador.utils.Appletlike;

import java.awt.Image;

/**
 * <p>
 * A <b>TsolNumImages</b>
 * is an object to store
 * sets of digits to use
 * in the metro countdown
 * in the main panel.
 * </p><p>
 * Each member is an image that
 * can be put in the countdown
 * for each digit the display
 * must show at any particular
 * time. There are different
 * sets of these images for
 * the difference rendering regimes
 * that are used in the Renlador
 * graphics.
 * </p>
 *
 *
 */
public class TsolNumImages {

	/**
	 * The number of bitmaps
	 * in each set of images.
	 * These are the ten
	 * digits, plus a colon
	 * and a period.
	 */
	public static final int count = 12;

	public TsolNumImages(String base, String suffix, int priority, Appletlike app) {
		// Digit files are base + digit + suffix + ".gif". With base "n" and suffix "_s", digit 3
		// loads "n3_s.gif".
		for (int i = 0; i < 10; i++)
			nums[i] =
				app.getImage(
					base + i + suffix + ".gif",
					priority);
		// The two separator images use "dot_" and "dot2_" before the suffix, completing the 12
		// images.
		minutes =
			app.getImage(
				base + "dot_" + suffix + ".gif",
				priority);
		seconds =
			app.getImage(
				base + "dot2_" + suffix + ".gif",
				priority);
	}

	/**
	 * Field initialisers run before the constructor body, so nums exists there even though it is
	 * declared below.
	 */
	private Image[] nums = new Image[10];
	private Image minutes, seconds;

	/**
	 * i must be 0–9.
	 */
	public Image getDigit(int i) {
		return nums[i];
	}

	public Image getMinutes() {
		return minutes;
	}

	public Image getSeconds() {
		return seconds;
	}
}
