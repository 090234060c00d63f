/*
 * A terminal map with only a description and photos of its own; its plan image, legend and zone
 * lookups all come from the parent map, found by name through the registry given to setMaplikes.
 */
package renlador.orient;

import java.awt.Image;
import java.util.Vector;

public class LeafMap implements Maplike

	{

	private String name;
	private String parent;
	private String description;
	private Image[] photos;

	// so we can find our parents
	private Maplikes theMaps;

	public LeafMap(String name, String parent, String description,
		Vector photos)
		{
		// The Vector is copied into an array, so later changes to the Vector do not reach this
		// map; a null Vector leaves photos null rather than empty.
		if (photos != null)
			{
			this.photos = new Image[photos.size()];
			photos.copyInto(this.photos);
			}
		else
			{
			this.photos = null;
			}
		this.name = name;
		this.parent = parent;
		this.description = description;
		}

	public String getName()
		{
		return name;
		}

	public Image getMap()
		{
		return getParent().getMap();
		}

	public Image getLegend()
		{
		return getParent().getLegend();
		}

	public String getDesc()
		{
		return description;
		}

	public Image[] getPhotos()
		{
		return photos;
		}

	public Maplike getParent()
		{
		if (theMaps != null)
			{
			return theMaps.findMap(parent);
			}
		return null;
		}

	// Should I just ask the kids and let them decide?
	// No.
	public Zone find(String name)
		{
		// Zones live on the parent, so a leaf resolves names and points against its parent's
		// zones.
		return getParent().find(name);
		}

	public Zone find(int x, int y)
		{
		return getParent().find(x, y);
		}

	public void setMaplikes(Maplikes theMaps)
		{
		this.theMaps = theMaps;
		}

	public String toString()
		{
		StringBuffer sb = new StringBuffer();
		sb.append("LeafMap[");
		sb.append(getName());
		sb.append("]");
		return sb.toString();
		}

	}
