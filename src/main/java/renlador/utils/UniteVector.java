/*
 * Wraps a Vector of Unite objects so most access is synchronized on the wrapper and elements come
 * back already cast to Unite.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class wraps a Vector of Unite objects with synchronized access.
 *
 */
public class UniteVector {
    private Vector objects;

    public UniteVector() {
        objects = new Vector();
    }

    public UniteVector(int size) {
        objects = new Vector(size);
    }

    public UniteVector(Vector v) {
        // The given Vector is used as is, not copied, so changes made through the caller's
        // reference show here too.
        objects = v;
    }

    public synchronized void addElement(Unite u) {
        objects.addElement(u);
    }

    public synchronized Unite elementAt(int i) {
        // Out-of-range indexes throw ArrayIndexOutOfBoundsException; firstElement and lastElement
        // throw NoSuchElementException when empty.
        return (Unite) objects.elementAt(i);
    }

    public synchronized Unite firstElement() {
        return (Unite) objects.firstElement();
    }

    public synchronized Unite lastElement() {
        return (Unite) objects.lastElement();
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

    public synchronized void removeElementAt(int i) {
        objects.removeElementAt(i);
    }

    // Object
    public synchronized String toString() {
        return objects.toString();
    }

    public synchronized Vector toVector() {
        // Returns the live internal Vector, so changes made through it bypass this wrapper's lock.
        return objects;
    }
}
