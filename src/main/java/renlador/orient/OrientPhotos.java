package renlador.orient;

import renlador.utils.AnimatedPanel;
import renlador.utils.Appletlike;

import java.awt.Rectangle;

/**
*
* Cycles through the photos of the current map, in the right-hand column
* between the orientation icon and the description.
*
*/

class OrientPhotos extends AnimatedPanel

	{

	/**
	 * Fills the gap between OrientIcon, which ends at y 200, and OrientDesc, which starts at
	 * y 393.
	 */
	private static final Rectangle placement = new Rectangle(734, 200,
		290, 193);
	private static final String id = "OrientPhotos";
	private static final String statusText = "Photos of the selected region";

	OrientPhotos(Appletlike app)
		{
		super(id, statusText, 0, 3000, app);
		reshape(placement);
		}

	void update(Maplike map)
		{
		stop();
		setFrames(map.getPhotos());
		start();
		}
	}
