/*
 * A named screen rectangle that tests whether a point lies inside it; the rectangle is given
 * directly, built from corner coordinates via Scaler.scale, or parsed from a text line.
 */
package renlador.orient;

import renlador.utils.Scaler;

import java.awt.Rectangle;

public class Zone {

    private Rectangle placement;
    private String name;

    public Zone (String name, Rectangle placement) {
        this.name = name;
        this.placement = placement;
    }

    /**
     * w and h are the right and bottom edges, not sizes: x=10 and w=50 give width 40.
     */
    public Zone (String name, int x, int y, int w, int h) {
        this(name, Scaler.scale(x, y, w-x, h-y));
    }

    /**
     * Reads four 4-digit numbers from columns 0, 5, 10 and 15 and takes the name from column 20
     * on; a shorter line or non-digit text throws.
     */
    public Zone (String nameLine) {
        this(nameLine.substring(20),
                Integer.parseInt(nameLine.substring(0,4)),
                Integer.parseInt(nameLine.substring(5,9)),
                Integer.parseInt(nameLine.substring(10,14)),
                Integer.parseInt(nameLine.substring(15,19)));
    }

    public Rectangle getCoords () {
        return placement;
    }

    public String getName () {
        return name;
    }

    public String toString () {
        return "Zone["+name+", "+placement+"]";
    }

    public boolean inside (int x, int y) {
        return placement.inside(x, y);
    }
}
