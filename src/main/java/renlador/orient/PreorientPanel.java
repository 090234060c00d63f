package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.SuperPanel;

import java.awt.Event;

/**
*
*  The only thing that goes on this guys is the function of a switch, otherwise
*  known as a small data manager.
*
*/

public class PreorientPanel extends SuperPanel

	{

	public static final String id = "preorient";
	public static final String imagePath = "orientation/";
	private static final String statusText = "Maps and orientation";
	private static final String bgFile = imagePath + "fond_preorientation.gif";

	/**
	 * Each button holds the name passed to app.update when it is clicked.
	 */
	Button orientButton;
	Button thisBuildingButton;

	public PreorientPanel(Appletlike app)
		{
		super(id, statusText, app);
		setBackground(bgFile, 4);
		// Coordinates are unscaled; Button scales them.
		orientButton = new Button("orient", 170, 190, 180, 180);
		thisBuildingButton = new Button("UnitePanel", 670, 190, 190, 180);
		}

	public boolean mouseDown(Event evt, int x, int y)
		{
		// Clicks outside both buttons fall through to SuperPanel.
		if (orientButton.inside(x, y))
			{
			app.update(orientButton.getNext());
			return true;
			}
		if (thisBuildingButton.inside(x, y))
			{
			app.update(thisBuildingButton.getNext());
			return true;
			}
		return super.mouseDown(evt, x, y);
		}

	public boolean mouseMove(Event evt, int x, int y)
		{
		if (orientButton.inside(x, y))
			{
			// The status line describes whichever button the pointer is over.
			app.showStatus("Maps of the campus and surrounding area");
			}
		else if (thisBuildingButton.inside(x, y))
			{
			app.showStatus("Search for a room in the main building");
			}
		else
			{
			app.showStatus(statusText);
			}
		return true;
		// consume event so super doesn't overwrite us
		}
	}
