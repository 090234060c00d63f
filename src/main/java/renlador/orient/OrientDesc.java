/*
 * A scrolling text panel at a fixed place, in light gray, whose text is replaced by the selected
 * map's description on each update.
 */
package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.ScrollingPanel;

import java.awt.Color;
import java.awt.Rectangle;

/**
*
* A scrolling panel to show the description of a map.
*
*/

class OrientDesc extends ScrollingPanel

	{

	private static final Rectangle placement = new Rectangle(739, 393,
		280, 30);
	private static final String id = "OrientDesc";
	private static final String statusText = "The selected region";

	private Color textColor = new Color(160, 160, 160);

	OrientDesc(Appletlike app)
		{
		super(id, statusText, app);
		reshape(placement);
		setColor(textColor);
		}

	void update(Maplike map)
		{
		setText(map.getDesc());
		}
	}
