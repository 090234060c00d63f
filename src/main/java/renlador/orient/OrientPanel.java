package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.MapInfoPanel;
import renlador.utils.Mapable;
import renlador.utils.SuperPanel;

import java.awt.Color;
import java.util.Vector;

/**
*
*  This is the container for the entire primary pane. It includes everything under
*  the watermark of the orientation theme. Via another subtree of entities, it also
*  processes any data for the system.
*
*/

public class OrientPanel extends SuperPanel

	{

	public static final String id = "orient";
	public static final String imagePath = "orientation/";
	public static final String dataPath = imagePath;
	private static final String statusText = "";
	private static final String bgFile = imagePath + "fond_preorientation.gif";
	private static final String dataFile = dataPath + "liste";

	// pieces that hold our resources
	private static OrientMap theMap;
	private static OrientZoom theZoom;
	private static OrientLegend theLegend;
	private static OrientPhotos thePhotos;
	private static OrientDesc theDesc;
	private static MapInfoPanel theInfo;

// holds our item externalized data hierarchy
	private Maplikes theMaps;

	// the maps to bootstrap to
	private static final String defaultMap = "BFSH2_2";
	private static final String errorMap = "RGL";


	/**
	 * The NodeMap passed here only reads records.
	 */
	public OrientPanel(Appletlike app)
		{
		super(id, statusText, app);
		setBackground(Color.black);
		add(new OrientIcon(this));
		add(theMap = new OrientMap(this));
		add(theZoom = new OrientZoom(this));
		add(theLegend = new OrientLegend(this));
		add(thePhotos = new OrientPhotos(this));
		add(theDesc = new OrientDesc(this));
		getData(dataFile, new NodeMap(this, imagePath), this);
		}

	public void update(Object o)
		{
		if (o instanceof Maplike)
			{
			update ((Maplike)o);
			}
		if (o instanceof Zone )
			{
			update ((Zone)o);
			}
		else
			{
			super.update(o);
			}
		}

	/**
	 * Replaces the whole collection, then shows the default map.
	 */
	public void update(Vector maps)
		{
		theMaps = new Maplikes(maps);
		theMap.setMaps(theMaps);
		reset();
		}

	// ask it to show us our default map
	public void reset()
		{
		update(defaultMap);
		}

	/**
	 * Unknown names fall back to errorMap. Nothing happens before the maps are loaded.
	 */
	public void update(String mapName)
		{
		if (theMaps != null)
			{
			Maplike map = theMaps.findMap(mapName);
			if (map == null)
				{
				map = theMaps.findMap(errorMap);
				}
			update(map);
			}
		}

	/**
	 * theZoom clears its forward history here unless one of its own buttons caused this update.
	 */
	public void update(Maplike map)
		{
		theMap.update(map);
		theZoom.update(map);
		theLegend.update(map);
		thePhotos.update(map);
		theDesc.update(map);
		}

	/**
	 * The zone's name must be a registered map that has a parent. The highlight is set after
	 * update(Maplike), which clears the current zone for non-leaf maps.
	 */
	public void update(Zone zone)
		{
		Maplike map = theMaps.findMap(zone.getName());
		update (map.getParent());
		theMap.update(zone);
		}

	/**
	 * The previous info panel is removed first, so at most one is shown.
	 */
	public void update(Mapable mapable)
		{
		if (theInfo != null)
			{
			remove(theInfo);
			}
		if (theMaps != null)
			{
			Maplike map = theMaps.findMap(mapable.getMapName());
			if (map == null)
				{
				map = theMaps.findMap(errorMap);
				}
			update(map);
			theInfo = mapable.getMapInfoPanel(this);
			add(theInfo);
			if (mapable.getZoneName() != null)
				{
				// Done after update(map), which would otherwise reset this highlight.
				theMap.update(map.find(mapable.getZoneName()));
				}
			}
		}

	}
