/*
 * Type-checked wrapper around a Vector that holds only Paintable items, with most accessors
 * synchronized on the wrapper.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

public class PaintableVector {
    private Vector objects;

    public PaintableVector() {
	objects = new Vector();
    }

    public PaintableVector(int initialSize) {
	objects = new Vector(initialSize);
    }

    /**
     * The given Vector is stored as is, so later changes made through either reference are seen by
     * both.
     */
    public PaintableVector(Vector theVector) {
	objects = theVector;
    }

    public synchronized void addElement(Paintable w) {
	objects.addElement(w);
    }

    /**
     * The cast throws ClassCastException if the wrapped Vector holds a non-Paintable element.
     */
    public synchronized Paintable elementAt(int index) {
	return (Paintable)objects.elementAt(index);
    }

    public synchronized Paintable firstElement() {
	return (Paintable)objects.firstElement();
    }

    public synchronized Paintable lastElement() {
	return (Paintable)objects.lastElement();
    }

    public synchronized Enumeration elements() {
	return objects.elements();
    }

    public int size() {
	return objects.size();
    }

    public boolean isEmpty() {
	return objects.isEmpty();
    }

    public synchronized void removeElementAt(int index) {
	objects.removeElementAt(index);
    }

    public synchronized String toString() {
	return objects.toString();
    }

    /**
     * Returns the internal Vector itself, so changing it changes this list.
     */
    public synchronized Vector toVector() {
	return objects;
    }

}
