package renlador.utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A superclass of {@link ManifInfoPanel} and the other panels that fill the
 * rectangular information region at the top of the screen.
 *
 * @see ManifInfoPanel
 */
public class MapInfoPanel extends IdPanel {
	/**
	 * Layout units, scaled on reshape. It ends at x 734, where the keypad begins.
	 */
	private static final Rectangle placement = new Rectangle(0, 0, 734, 135);
	protected static final Color gray = new Color(160, 160, 160);
	protected static final Color blue = Color.blue;

	MapInfoPanel(String id, String statusText, Appletlike app) {
	super(id, statusText, app);
	reshape(placement);
	setBackground(Color.black);
	}

	/**
	 * Clears before painting, so text from the previous content does not show through when the
	 * panel is reused.
	 */
	public void update(Graphics g) {
		g.clearRect(0, 0, size().width, size().height);
	paint(g);
	}
}
