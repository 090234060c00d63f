package renlador.orient;

import renlador.utils.Appletlike;
import renlador.utils.Literate;

import java.awt.Image;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Serves two roles: a map with its own plan, legend and photos, and, through the second
 * constructor, a reader that parses map records and builds the matching Maplike type.
 */
public class NodeMap implements Literate,Maplike

	{

	private static final String planPath = "plans/";
	private static final String legendPath = "cartouche/";
	private static final String photoPath = "photos/";

	private String name;
	private String parent;
	private String description;
	private Image map;
	private Image legend;
	private Image[] photos;
	private Zones children;
	private Zones clickableZones;

		// so we can find our parent
	private Maplikes theMaps;

	// ------------------------ constructor

	NodeMap(String name, String parent, String description,
		Image map, Image legend, Vector photos,
		Zones children, Zones clickableZones)
		{
		// A null Vector leaves photos null.
		if (photos != null)
			{
			this.photos = new Image[photos.size()];
			photos.copyInto(this.photos);
			}
		this.name = name;
		this.parent = parent;
		this.description = description;
		this.map = map;
		this.legend = legend;
		this.children = children;
		this.clickableZones = clickableZones;
		}

	// ------------------------ required for Maplike interface

	public String getName()
		{
		return name;
		}

	public Maplike getParent()
		{
		// A map with no parent name is a root and returns null; OrientZoom grays its zoom-out
		// arrow on that.
		if ( (theMaps != null) && (parent != null) )
			{
			return theMaps.findMap(parent);
			}
		return null;
		}

	public String getDesc()
		{
		return description;
		}

	public Image getMap()
		{
		return map;
		}

	public Image getLegend()
		{
		return legend;
		}

	public Image[] getPhotos()
		{
		return photos;
		}

	public void setMaplikes(Maplikes theMaps)
		{
		this.theMaps = theMaps;
		}

	// Should I just ask the kids and let them decide?
	public Zone find(String name)
		{
		Zone z = children.which(name);
		// clickableZones is null when the record had no ZC: lines.
		if ( (z == null) && (clickableZones != null) )
			{
			z = clickableZones.which(name);
			}
		return z;
		}

	public Zone find(int x, int y)
		{
		Zone z = children.which(x, y);
		// clickableZones is null when the record had no ZC: lines.
		if ( (z == null) && (clickableZones != null) )
			{
			z = clickableZones.which(x, y);
			}
		return z;
		}

	// things to make debugging a bit easier

	public String toString()
		{
		StringBuffer sb = new StringBuffer();
		sb.append("NodeMap[");
		sb.append(name);
		sb.append("]");
		return sb.toString();
		}

	// ------------------------ reading and creating

	private Appletlike app;
	private String imagePath;

	private String line;
	private String type;

	/**
	 * Reader instance: its fields are scratch space for read and are reset on every call.
	 */
	public NodeMap(Appletlike app, String imagePath)
		{
		this.app = app;
		this.imagePath = imagePath;
		}

	public Object read(DataInputStream dis) throws IOException
		{

		// Reset per record so values from the previous record do not carry over. type is not
		// reset, so a record without a TY: line keeps the previous type.
		description = null;
		parent = null;
		name = null;
		legend = null;
		map = null;
		Vector photos = null;
		clickableZones = null;
		children = null;

		// Each line is a two-letter tag and a colon, with the value from index 3 on; "NA:RGL"
		// gives name "RGL".
		line = dis.readLine();

		while (line != null)
			{

			// There are two types of field indicators; metadata and data.

			// metadata defines information pertaining to the resource
			// represented by the map.

			// data indicators supply a directory to any resource for which
			// we need to load a file from an external repository.

			// here are the metadata fields.

			if (line.startsWith("TY:"))
				{
				type = line.substring(3);
				}

			else if (line.startsWith("NA:"))
				{
				name = line.substring(3);
				}

			else if (line.startsWith("AN:"))
				{
				parent = line.substring(3);
				}

			else if (line.startsWith("IN:"))
				{
				description = line.substring(3);
				}

			// here is where we find and load the files specified by
			// our external repository.

			else if (line.startsWith("PL:"))
				{
				// File names are relative to imagePath plus the plans, cartouche or photos folder.
				map = app.getImage(imagePath + planPath + line.substring(3),
					3);
				}

			else if (line.startsWith("PS:"))
				{
				legend = app.getImage(imagePath + legendPath + line.substring(3),
					4);
				}

			else if (line.startsWith("PH:"))
				{
				// Photos keep file order. The Vector is made lazily, so a record without PH: lines
				// yields null photos.
				if (photos == null)
					{
					photos = new Vector();
					}
				photos.addElement(app.getImage(imagePath + photoPath +
					line.substring(3), 5));
				}

			// here is where we lay out our children and our clickable zones.

			else if (line.startsWith("CZ:"))
				{
				if (children == null)
					{
					children = new Zones();
					}
				// CZ: text is parsed into a Zone here, while ZC: text goes to Zones.add as a raw
				// string.
				children.add(new Zone(line.substring(3)));
				}

			else if (line.startsWith("ZC:"))
				{
				if (clickableZones == null)
					{
					clickableZones = new Zones();
					}
				clickableZones.add(line.substring(3));
				}

			// at this point, we've read in the data we need
			// to construct this data. it's time.

			else if (line.startsWith("==="))
				{
				// A line starting with "===" ends one record. The stream stays just past it, so
				// the next read starts on the next record.
				return decodeType(type, name, parent, description,
					map, legend, photos, children, clickableZones);
				}

			line = dis.readLine();
			}

		// End of stream before "===" returns null and drops any partial record.
		return null;
		}

	private Object decodeType(String type, String name, String parent,
		String description, Image map, Image legend, Vector photos,
		Zones children, Zones clickableZones)
		{
		// type must be set. "NOEUD" builds a NodeMap, "CDS" a LeafMap without plan, legend or
		// zones, and "BAT" a BuildingLevelMap without description, legend or photos.
		if (type.equals("NOEUD"))
			{
			return new NodeMap(name, parent, description, map, legend,
				photos, children, clickableZones);
			}
		else
			{
			if (type.equals("CDS"))
				{
				return new LeafMap(name, parent, description, photos);
				}
			else
				{
				if (type.equals("BAT"))
					{
					return new BuildingLevelMap(name, parent, map, children,
						clickableZones);
					}
				}
			// Reached only for an unrecognised type; the record yields null.
			System.err.println("NodeMap: ERROR -- don't understand type " + type + " in map " + name);

			return null;
			}
		}

	}
