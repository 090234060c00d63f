/*
 * An ordered collection of zones, searched linearly by point or by name, that returns the first
 * match or null.
 */
package renlador.orient;

import java.util.Enumeration;
import java.util.Vector;

public class Zones {

    private Vector theZones;

    public Zones () {
        theZones = new Vector();
    }
    
    public void add (Zone it) {
        theZones.addElement(it);
    }
    
    public void add (String line) {
        add(new Zone(line));
    }

    /**
     * Zones are tried in insertion order, so where zones overlap the one added first wins.
     */
    public Zone which (int x, int y) {
        for (Enumeration e = theZones.elements(); e.hasMoreElements();) {
            Zone z = (Zone)e.nextElement();
            if (z.inside(x, y)) {
                return z;
            }
        }
        return null;
    }

    /**
     * A null id throws NullPointerException, and a zone with a null name never matches.
     */
    public Zone which (String id) {
        for (Enumeration e = theZones.elements(); e.hasMoreElements();) {
            Zone z = (Zone)e.nextElement();
            if (id.equals(z.getName())) {
                return z;
            }
        }
        return null;
   }
}
