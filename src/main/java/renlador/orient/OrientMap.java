/*
 * Shows the current map's plan image, turns clicks into navigation, and flashes a red box around
 * the current zone. mouseDown looks up the clicked zone's name in the registry given to setMaps
 * and hands that map to the app. A thread started by start toggles the box about three times a
 * second, and for leaf maps a line joins the box to a fixed anchor.
 */
package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

class OrientMap extends IdPanel implements Runnable

	{

	private static final Rectangle placement = new Rectangle(0, 135,
		734, 533);
	private static final String id = "OrientMap";
	private static final String statusText = "Click to browse";

// to give access
	private Maplikes theMaps;

	private Maplike currentMap;

	private Zone currentZone;

	private Thread flasher;

	private boolean flashOn;
	private boolean redrawRedBox;

	private Rectangle zone = new Rectangle();
	private Rectangle clip = new Rectangle();

// this is where our box is.
	private Point boxPoint = new Point(0, 0);

// this is where we attach our line to the key.
	private final Point anchor = new Point(scale(732), scale(275));

	OrientMap(Appletlike app)
		{
		super(id, statusText, app);
		reshape(placement);
		}

	public void setMaps(Maplikes theMaps)
		{
		this.theMaps = theMaps;
		}

	public void start()
		{
		if (flasher == null)
			{
			flasher = new Thread(this);
			flasher.start();
			}
		}

	public void stop()
		{
		if (flasher != null)
			{
			flasher.stop();
			}
		flasher = null;
		}

	public void run ()
		{
		long wakeAt = 0;
		
		while (flasher != null)
			{
			// Ticks are scheduled 333 ms apart on a fixed timeline; the first pass (wakeAt starts
			// at 0) and any pass that has fallen behind snap wakeAt to now, so late ticks are not
			// replayed in a burst.
			wakeAt += 333;
			long timeNow = System.currentTimeMillis();
			if (wakeAt < timeNow)
				{
				wakeAt = timeNow;
				}

			if (currentZone != null)
				{
				zone = currentZone.getCoords();
				// Only the zone's rectangle, widened to take in the anchor for leaf maps, is
				// marked for paint to clip to, so the whole plan is not redrawn each tick.
				clip.reshape(zone.x, zone.y, zone.width, zone.height);
				if (currentMap instanceof LeafMap)
					{
					clip.add(anchor);
					}
				redrawRedBox = true;
				repaint();
					
				if (flashOn)
					{
					flashOn = false;
					}
				else
					{
					flashOn = true;
					}
				}

			try
				{
				Thread.sleep(Math.max(0, wakeAt - System.currentTimeMillis()));
				}
			catch (InterruptedException e)
				{
				// Do nothing; no big deal if this guy gets double readings.
				}
			}
		}

	public void paint(Graphics g)
		{
		if ( (currentMap != null) && (currentMap.getMap() != null) )
			{
			if ( redrawRedBox && (currentZone != null) && flashOn )
				{
				redrawRedBox = false;
				// The clip is grown one pixel up and two to the right so it covers the second box
				// drawn at (x+1, y-1); clipping happens only on flash-on frames, so off frames
				// redraw the whole plan and erase the box.
				g.clipRect(clip.x, clip.y - 1, clip.width + 2, clip.height + 3);
				}
			g.drawImage(currentMap.getMap(), 0, 0, this);
			}

		if ( (currentZone != null) && flashOn )
			{
			g.setColor(Color.red);
			zone = currentZone.getCoords();
			g.drawRect(zone.x, zone.y, zone.width, zone.height);
			g.drawRect(zone.x + 1, zone.y - 1, zone.width, zone.height);
			if (currentMap instanceof LeafMap)
				{
				boxPoint.move(zone.x + zone.width, zone.y + zone.height / 2);
				g.drawLine(boxPoint.x, boxPoint.y, anchor.x, anchor.y);
				g.drawLine(boxPoint.x, boxPoint.y + 1, anchor.x, anchor.y + 1);
				}
			}
		}

	private int min(int a, int b)
		{
		if (a < b)
			{
			return a;
			}
		return b;
		}

	private int max(int a, int b)
		{
		if (a > b)
			{
			return a;
			}
		return b;
		}

	public void update(Maplike map)
		{
		currentMap = map;
		if (map instanceof LeafMap)
			{
			update((LeafMap)map);
			}
		else
			{
			currentZone = null;
			}
		redrawRedBox = false;
		repaint();
		}

	public void update(LeafMap map)
		{
		// A leaf has no zones of its own, so its highlight is the parent's zone with the leaf's
		// name.
		currentZone = map.getParent().find(map.getName());
		}

	public void update(Zone zone)
		{
		currentZone = zone;
		redrawRedBox = false;
		repaint();
		}

	public boolean mouseDown(Event evt, int x, int y)
		{
		// currentMap must already be set by update; a click on no zone in a leaf map climbs back
		// to the parent.
		Zone zone = currentMap.find(x, y);
		Maplike nextMap;
		if (zone != null)
			{
			nextMap = theMaps.findMap(zone.getName());
			if (nextMap != null)
				{
				app.update(nextMap);
				}
			}
			else
			{
			if (currentMap instanceof LeafMap)
				{
				nextMap = currentMap.getParent();
				app.update(nextMap);
				}
			}
		return true;
		}
	}
