package renlador.orient;

import java.awt.Image;

/**
 * One node of the map hierarchy, linked to its parent by name through a Maplikes collection.
 */
public interface Maplike

	{

	public String getName();

	public Image getMap();

	public Image getLegend();

	public String getDesc();

	public Image[] getPhotos();

	public Maplike getParent();

	public Zone find(String name);

	public Zone find(int x, int y);

	// set the map collection so we can navigate
	public void setMaplikes(Maplikes theMaps);

	}
