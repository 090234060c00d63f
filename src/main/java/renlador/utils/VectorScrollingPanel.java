package renlador.utils;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class scrolls a vector. It renders the current elem at <code>x</code>
 * and the next one after that.
 */
public class VectorScrollingPanel extends ScrollingPanel {
    private Vector allTheItems;
    private Enumeration theItems;

    private String currentElem;
    private String nextElem;
    private Object nextObject;

    public VectorScrollingPanel(String id, String msg, Appletlike app) {
        super(id, msg, app);
    }

    /**
     * Starts scrolling the elements of <code>list</code>; a <code>null</code> or empty list stops
     * scrolling.
     */
    public void setText(Vector list) {
        // The old thread is stopped before the enumeration is replaced, so it never steps through
        // both lists.
        stop();
        if (list != null && list.size() > 0) {
            allTheItems = list;
            theItems = allTheItems.elements();
            setText();
            scrolling = true;
            start();
        } else {
            // A null or empty list only stops scrolling. The old items and current element stay.
            scrolling = false;
        }
    }

    /**
     * This is a three-state advance. The first call sets the current element at the start x. Next,
     * when no next element is loaded, one is fetched and null is returned. Otherwise the next
     * element is promoted and its object returned.
     */
    protected Object setText() {
        Object nextItem;

        // Wraps to the start when exhausted. setText(Vector) never installs an empty list.
        if (!theItems.hasMoreElements()) {
            theItems = allTheItems.elements();
        }

        // currentElem is never cleared, so a new list continues from the current x and does not
        // restart at getStartX.
        if (currentElem == null) { // first time
            nextItem = theItems.nextElement();
            setCurrent(getInfo(nextItem));
            x = getStartX();
            return nextItem;
        } else {
            if (nextElem == null) {
                nextObject = theItems.nextElement();
                nextElem = getInfo(nextObject);
                return null;
            } else {
                // Shifting x by fullWidth keeps the promoted element at the screen position where
                // it was drawn as next.
                x = x + fullWidth;
                setCurrent(nextElem);
                nextElem = null;
                return nextObject;
            }
        }
    }

    private void setCurrent(String s) {
        currentElem = s;
        if (metrics == null) {
            setMetrics();
        }
        textWidth = metrics.stringWidth(currentElem);
        setOffScreen();
        setFullWidth();
    }

    protected int getStartX() {
        return (size().width / 2);
    }

    protected String getInfo(Object obj) {
        return obj.toString();
    }

    protected void step() {
        x = x - step;
        // When the current element's end comes inside the panel, the next one is fetched. Once x
        // passes offScreen, that next element is promoted.
        if (x + fullWidth < size().width) {
            if (nextElem == null) {
                setText();
            } else {
                if (x < offScreen) {
                    setText();
                }
            }
        }
    }

    protected void paintText(Graphics g) {
        // drawString() does not draw null strings well
        if (currentElem != null) {
            g.drawString(currentElem, x, y);
            if (nextElem != null) {             // drawString() does not draw null strings well
                g.drawString(nextElem, x + fullWidth, y);
            }
        }
    }
}
