/*
 * A map level with its own plan image and zones, which takes its legend, description and photos
 * from the map named as its parent. The parent is looked up by name in the shared Maplikes
 * registry on every call, so setMaplikes must have been called (Maplikes.add does this) before
 * those getters or getParent are used.
 */
package renlador.orient;

import java.awt.Image;

public class BuildingLevelMap implements Maplike

	{

	private String name;
	private String parent;
	private Image map;
	private Zones children;
	private Zones clickableZones;

		// so we can find our parents
	private Maplikes theMaps;

	public BuildingLevelMap(String name, String parent, Image map,
		Zones children, Zones clickableZones)
		{
		this.name = name;
		this.parent = parent;
		this.map = map;
		this.children = children;
		this.clickableZones = clickableZones;
		}

	public String getName()
		{
		return name;
		}

	public Image getMap()
		{
		return map;
		}

	public Image getLegend()
		{
		return getParent().getLegend();
		}

	public String getDesc()
		{
		return getParent().getDesc();
		}

	public Image[] getPhotos()
		{
		return getParent().getPhotos();
		}

	public Maplike getParent()
		{
		return theMaps.findMap(parent);
		}

	public void setMaplikes(Maplikes theMaps)
		{
		this.theMaps = theMaps;
		}

	// Should I just ask the kids and let them decide?
	// why is this better than: return getParent().find(name);
	public Zone find(String name)
		{
		// Child zones are searched first, so a child wins over a clickable zone with the same
		// name; clickableZones is only consulted on a miss.
		Zone z = children.which(name);
		if (z == null)
			{
			z = clickableZones.which(name);
			}
		return z;
		}

	public Zone find(int x, int y)
		{
		Zone z = children.which(x, y);
		if (z == null)
			{
			z = clickableZones.which(x, y);
			}
		return z;
		}

	public String toString()
		{
		StringBuffer sb = new StringBuffer();
		sb.append("BuildingLevelMap[");
		sb.append(getName());
		sb.append("]");
		return sb.toString();
		}

	}
