package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Stack;

/**
*
* Two arrows, one pointing up and the other pointing down, the pair live under
* the map in the lower right hand corner of orientation theme. They permit the
* viewer of the system to navigate up and down the level hierarchy, i.e. to go
* from a general level of information to a more specialized level and back
* again.
*
* Each logical image is stored in three states, a grayed out state, a lit state
* and a hightlighted state, to indicate the degree of availability of the
* functionality is available.
*
* This class is package-private so it can't be referenced from outside its
* package.
*
*/

class OrientZoom extends IdPanel

	{

	/**
	 * Bottom of the right-hand column, below the legend.
	 */
	private static final Rectangle placement = new Rectangle(734, 598,
		290, 70);
	private static final String id = "OrientZoom";
	private static final String statusText = "Zoom in and out";
	private static final String iPath = "orientation/";


	// Index constants. We'll compute an index out of these numbers.

	private static final int OUT_GRAY = 0;
	/**
	 * OUT steps by 3 and IN by 1, so OUT + IN is a unique index. For example, OUT_WHITE + IN_RED =
	 * 5 selects Zoom_jr.gif.
	 */
	private static final int OUT_WHITE = 3;
	private static final int OUT_RED = 6;

	private static final int IN_GRAY = 0;
	private static final int IN_WHITE = 1;
	private static final int IN_RED = 2;

	// The index for these eight images is 'OUT + IN'. 

	private Image[] buttons = new Image[8];

	private Maplike currentMap;

	/**
	 * Maps left by zooming out, the most recent on top, so zoomIn can retrace them.
	 */
	private Stack forward;

	private boolean buttonPushed;
	private boolean inPressed;
	private boolean outPressed;

	OrientZoom(Appletlike app)
		{
		super(id, statusText, app);
		reshape(placement);

		buttons[0] = app.getImage(iPath + "Zoom_gg.gif", 2);
		buttons[1] = app.getImage(iPath + "Zoom_gj.gif", 2);
		buttons[2] = app.getImage(iPath + "Zoom_gr.gif", 2);

		buttons[3] = app.getImage(iPath + "Zoom_jg.gif", 2);
		buttons[4] = app.getImage(iPath + "Zoom_jj.gif", 2);
		buttons[5] = app.getImage(iPath + "Zoom_jr.gif", 2);

		buttons[6] = app.getImage(iPath + "Zoom_rg.gif", 2);
		buttons[7] = app.getImage(iPath + "Zoom_rj.gif", 2);

		forward = new Stack();
		}

	public void update(Maplike map)
		{
		// Any navigation not started by these arrows discards the zoom-in history.
		if (!buttonPushed)
			{
			if (!forward.empty())
				{
				forward = new Stack();
				}
			}
		// The flag covers only the one update that follows a button press.
		buttonPushed = false;
		if (map instanceof NodeMap)
			{
			update((NodeMap)map);
			}
		else if (map instanceof LeafMap)
			{
			update((LeafMap)map);
			}
		else if (map instanceof BuildingLevelMap)
			{
			update((BuildingLevelMap)map);
			}
		}

	public void update(BuildingLevelMap map)
		{
		// Building and leaf maps zoom from their parent, whose plan is the one displayed.
		currentMap = map.getParent();
		repaint();
		}

	public void update(NodeMap map)
		{
		currentMap = map;
		repaint();
		}

	public void update(LeafMap map)
		{
		currentMap = map.getParent();
		repaint();
		}

	public void paint(Graphics g)
		{
		int outIndex, inIndex;
		if (currentMap != null)
			{
			if (outPressed)
				{
				outIndex = OUT_RED;
				}
			else
				{
				if (currentMap.getParent() == null)
					{
					outIndex = OUT_GRAY;
					}
				else
					{
					outIndex = OUT_WHITE;
					}
				}
			if (inPressed)
				{
				inIndex = IN_RED;
				}
			else
				{
				if (forward.empty())
					{
					inIndex = IN_GRAY;
					}
				else
					{
					inIndex = IN_WHITE;
					}
				}
			}
		else
			{
			outIndex = OUT_GRAY;
			inIndex = IN_GRAY;
			}
		g.drawImage(buttons[outIndex + inIndex], 0, 0, this);
		}

	public boolean mouseDown(Event evt, int x, int y)
		{
		// We're kind of lazy; we use knowledge of the current organization of
		// The map. This may need to change if there is a change in this
		// organization.

		if ( (x < scale(100)) && (currentMap != null) && currentMap.getParent() != null)
			{
			// Left of scaled x 100 is the out arrow, right of 190 the in arrow. A press between
			// them does nothing.
			outPressed = true;
			repaint();
			}
		else if ( (x > scale(190)) && !forward.empty())
			{
			inPressed = true;
			repaint();
			}
		return true;
		}

	public boolean mouseUp(Event evt, int x, int y)
		{
		// Acts only when the press is released over the same arrow.
		if ( (x < scale(100)) && outPressed)
			{
			zoomOut();
			}
		else if ( (x > scale(190)) && inPressed)
			{
			zoomIn();
			}
		inPressed = false;
		outPressed = false;
		repaint();
		return true;
		}

	private void zoomOut()
		{
		buttonPushed = true;
		// Shows the parent with the current map's zone highlighted.
		forward.push(currentMap);
		app.update(currentMap.getParent().find(currentMap.getName()));
		}

	private void zoomIn()
		{
		Maplike forwardMap;
		// buttonPushed must be set before app.update so that update keeps the stack. With maps
		// still below, the next one's zone is shown inside forwardMap, mirroring zoomOut.
		forwardMap = (Maplike)forward.pop();
		buttonPushed = true;
		if (forward.empty())
			{
			app.update(forwardMap);
			}
		else
			{
			app.update(forwardMap.find(
				((Maplike)forward.peek()).getName()));
			}
		}

	/**
	 * Leaving the panel cancels a pending press, so a later mouseUp does nothing.
	 */
	public boolean mouseExit(Event evt, int x, int y)
		{
		inPressed = false;
		outPressed = false;
		repaint();
		return super.mouseExit(evt, x, y);
		}
	}
