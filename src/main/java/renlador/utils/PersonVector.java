/*
 * Type-checked wrapper around a Vector that holds only Person items, with most accessors
 * synchronized on the wrapper.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

public class PersonVector {
    private Vector objects;

    public PersonVector() {
	objects = new Vector();
    }

    public PersonVector(int initialSize) {
	objects = new Vector(initialSize);
    }

    /**
     * The given Vector is stored as is, so both references see the same changes.
     */
    public PersonVector(Vector theVector) {
	objects = theVector;
    }

    public synchronized void addElement(Person w) {
	objects.addElement(w);
    }

    /**
     * Throws ClassCastException if the wrapped Vector holds something other than a Person.
     */
    public synchronized Person elementAt(int index) {
	return (Person)objects.elementAt(index);
    }

    public synchronized Person firstElement() {
	return (Person)objects.firstElement();
    }

    public synchronized Person lastElement() {
	return (Person)objects.lastElement();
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
     * Returns the internal Vector, not a copy.
     */
    public synchronized Vector toVector() {
	return objects;
    }

}
