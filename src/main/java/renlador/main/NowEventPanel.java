package renlador.main;

import renlador.utils.Appletlike;
import renlador.utils.Date;
import renlador.utils.Fonts;
import renlador.utils.IdPanel;
import renlador.utils.Manif;
import renlador.utils.ScrollingPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * <p>
 * A <b>NowEventPanel</b> displays 
 * information about the event and 
 * its location in the university.
 * </p>
 * 
 * 
 */
class NowEventPanel extends IdPanel {

	/**
	 * The image for when the LED lights are on.
	 */
	private Image ledsOn;

	/**
	 * The image for when the LED lights are off.
	 */
	private Image ledsOff;

	/**
	 * A string with the time of day, in HhMM format.
	 */
	private String time;

	/**
	 * A string with the faculty.
	 */
	private String faculte;

	/**
	 * The panel with the nowEvent's title in it.
	 */
	private ScrollingPanel titlePanel;

	/** 
	 * Are the LED's on or off?
	 */
	private boolean lightsOn;

	/**
	 * The off-screen buffer for double-buffering.
	 */
	private Image offscreenImg;

	/**
	 * The Graphics object for the off-screen buffer.
	 */
	private Graphics offscreenG;

	/**
	 * The grayscale color to be used in the widget.
	 */
	private static Color gray = new Color(190, 190, 190);

	/**
	 * Create a NowEventPanel, the panel that displays
	 * information about the event and its location in
	 * the university.
	 *
	 * @param id			A String for the label of the panel
	 * @param statusText		A string describing the panel
	 * @param ledsOn		The image with the LEDs turned on
	 * @param ledsOff		Then one with the LEDs turned off
	 * @param app			The applet we are running in
	 *
	 */
	NowEventPanel(
		String id,
		String statusText,
		Image ledsOn,
		Image ledsOff,
		Appletlike app) {

		super(id, statusText, app);
		this.ledsOn = ledsOn;
		this.ledsOff = ledsOff;

		add(titlePanel = new ScrollingPanel(id, statusText, app));
		// The title sits right of the time column at 86 and the faculty column at 149: x 246,
		// width 522, before scaling.
		titlePanel.reshape(scale(246), 0, scale(522), scale(26));
		titlePanel.setFont(Fonts.smallFont);
		titlePanel.setColor(gray);

		// Stays hidden until setManif receives an event.
		hide();
	}

	/**
	 * Validate this event. Returns
	 * true if event was defined.
	 *
	 * @returns		Is the event defined (i.e. does faculte != null)?
	 *
	 */
	public boolean isValid() {
		// Validity depends only on faculte. setManif(null) clears it, and so does a Manif whose
		// faculty is null.
		if (faculte == null)
			return false;
		else
			return true;
	}

	/**
	 * Set the background for the title panel.
	 *
	 * @param file			The file containing the image
	 *
	 */
	public void setTitleBg(String file) {
		titlePanel.setBackground(file, 2);
	}

	/**
	 * Update the NowEvent panel with new info.
	 *
	 * @param theManif 		The Manif to display in this panel
	 *
	 */
	public void setManif(Manif theManif) {
		if (theManif != null) {
			titlePanel.setText(theManif.getTitle());
			titlePanel.setNext(theManif);
			setTime(theManif);
			setFaculte(theManif);
			show();
			repaint();
		} else {
			hide();
			// With faculte cleared, paint also stops drawing the time and faculty.
			faculte = null;
		}
	}

	/**
	 * Initialize this event panel with another.
	 * Used to copy information between these types
	 * to keep them up to date.
	 *
	 * @param otherNow		The other NowEventPanel
	 *
	 */
	public void copyFrom(NowEventPanel otherNow) {
		// Copies only the displayed strings. Visibility and light state stay as they were.
		titlePanel.setText(otherNow.titlePanel);
		time = otherNow.time;
		faculte = otherNow.faculte;
	}

	/**
	 * Pick out the time from the Manif
	 *
	 * @param theManif		the Manif
	 *
	 */
	private void setTime(Manif theManif) {
		Date date = theManif.getDateAndTime();
		if (date != null) {
			// Minutes are zero-padded and hours space-padded, giving five characters. 9:05 becomes
			// " 9H05" and 14:30 becomes "14H30".
			String stringMin = String.valueOf(date.getMinutes());
			if (stringMin.length() < 2)
				stringMin = "0" + stringMin;
			String stringHour = String.valueOf(date.getHours());
			if (stringHour.length() < 2)
				stringHour = " " + stringHour;
			time = stringHour + "H" + stringMin;
		} else
			time = "";
	}

	/**
	 * Pick out the faculty from the Manif
	 *
	 * @param theManif		the Manif
	 *
	 */
	private void setFaculte(Manif theManif) {
		faculte = theManif.getFaculte();
	}

	/**
	 * When we stop, be sure to turn the lights off.
	 *
	 */
	public void stop() {
		super.stop();
		// Lights are switched off only on a visible panel.
		if (isShowing())
			turnLightsOff();
	}

	/**
	 * Turn the lights on.
	 *
	 */
	public void turnLightsOn() {
		// repaint leads to update(Graphics), which draws through the off-screen buffer.
		lightsOn = true;
		repaint();
	}

	/**
	 * Turn the lights off.
	 *
	 */
	public void turnLightsOff() {
		lightsOn = false;
		repaint();
	}

	/**
	 * Paint the NowEventPanel, including time, faculte
	 * and LED lights.
	 *
	 * @param g		The graphics on which to paint the panel.
	 *
	 */
	public void paint(Graphics g) {

		// Draw the lights
		if (lightsOn) {
			g.drawImage(ledsOn, 0, 0, this);
		} else {
			g.drawImage(ledsOff, 0, 0, this);
		}
		// Switch to the smallFont
		g.setFont(Fonts.smallFont);

		// Draw the time and faculte
		if (time != null && faculte != null) {
			// Time and faculty are drawn only when both are set. An event without a date still
			// draws an empty time string.
			g.setColor(gray);
			g.drawString(time, scale(86), scale(23));
			g.setColor(Color.white);
			g.drawString(faculte, scale(149), scale(23));
		}
	}

	/**
	 * Overrides the update() method to allow
	 * for off-screen buffering to avoid flicker.
	 *
	 * @param g		The graphics on which to paint the panel
	 *
	 */
	public void update(Graphics g) {

		// The buffer is made once, at the first update, with the size at that moment. Later
		// resizes keep the old buffer.
		if (offscreenG == null) {
			offscreenImg = createImage(size().width, size().height);
			offscreenG = offscreenImg.getGraphics();
		}

		// Cleared to the background first because paint does not fill the area itself.
		offscreenG.setColor(getBackground());
		offscreenG.fillRect(0, 0, size().width, size().height);
		paint(offscreenG);

		// Put it on screen
		g.drawImage(offscreenImg, 0, 0, this);
	}
}
