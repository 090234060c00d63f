/*
 * A name-keyed registry of maps; adding a map first gives it a back-reference to this registry so
 * it can find its parent, and a repeated name replaces the earlier map.
 */
package renlador.orient;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Maplikes

	{

	private Hashtable theMaps = new Hashtable();

	public Maplikes()
		{
		}

	public Maplikes(Vector list)
		{
		add(list);
		}

	public void add(Maplike map)
		{
		map.setMaplikes(this);
		theMaps.put(map.getName(), map);
		}

	public void add(Vector maps)
		{
		Enumeration e = maps.elements();
		while (e.hasMoreElements())
			{
			add((Maplike)e.nextElement());
			}
		}

	public Maplike findMap(String name)
		{
		return (Maplike)theMaps.get(name);
		}

	}
