package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;

import java.awt.Rectangle;

/**
*
* This is a frame to display the orientation icon in the upper right hand
* corner of the screen.
*
* This class is package-private so it can't be referenced from outside its
* package.
*
*/

class OrientIcon extends IdPanel

	{

	/**
	 * Top of the right-hand column, x 734 to 1024. The description, legend and zoom panels stack
	 * below it.
	 */
	private static final Rectangle placement = new Rectangle(734, 0,
		290, 200);
	private static final String id = "OrientIcon";
	private static final String statusText = "Maps and orientation";
	private static final String bgFile = "orientation/titre_orientation.gif";

	OrientIcon(Appletlike app)
		{
		super(id, statusText, app);
		reshape(placement);
		// Background image is loaded from bgFile.
		setBackground(bgFile, 1);
		}
	}
