/*
 * A panel that shows the current map's legend image as its background, replacing it and repainting
 * on each update.
 */
package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;

import java.awt.Rectangle;

class OrientLegend extends IdPanel

	{

	private static final Rectangle placement = new Rectangle(734, 423,
		290, 175);
	private static final String id = "OrientLegend";
	private static final String statusText = "Legend for the current map";

	OrientLegend(Appletlike app)
		{
		super(id, statusText, app);
		reshape(placement);
		}

	void update(Maplike map)
		{
		setBackground(map.getLegend());
		repaint();
		}
	}
