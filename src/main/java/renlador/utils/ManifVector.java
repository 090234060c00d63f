/*
 * Wraps a java.util.Vector behind methods typed for Manif, with mutations and reads synchronized
 * on the wrapper. The third constructor keeps the given Vector rather than copying it, and
 * toVector returns that same object, so changes made through either reference show up in both,
 * outside this wrapper's lock.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A synchronized java.util.Vector holding Manifs.
 *
 *
 * @see Manif
 * @see Vector
 */
public class ManifVector {
	private Vector objects;

	public ManifVector () {
	objects = new Vector();
	}

	public ManifVector (int cols) {
	objects = new Vector(cols);
	}

	public ManifVector (Vector mobjects) {
	objects = mobjects;
	}

	public synchronized void addElement(Manif element) {
	objects.addElement(element);
	}

	public synchronized Manif elementAt(int index) {
	// The cast throws ClassCastException if a Vector supplied to the constructor holds something
	// other than a Manif.
	return (Manif)objects.elementAt(index);
	}

	public synchronized Manif firstElement() {
	return (Manif)objects.firstElement();
	}

	public synchronized Manif lastElement() {
	return (Manif)objects.lastElement();
	}

	public synchronized Enumeration elements() {
	// The lock covers only the creation of the Enumeration; walking it later reads the live
	// Vector.
	return objects.elements();
	}

	public int size() { return objects.size(); };

	public boolean isEmpty() { return objects.isEmpty(); };

	public synchronized void removeElementAt(int index)
	{ objects.removeElementAt(index); };

	public synchronized String toString() { return objects.toString(); };

	public synchronized Vector toVector() { return objects; };
}
