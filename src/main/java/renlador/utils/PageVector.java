/*
 * Wraps a java.util.Vector behind methods typed for Page, with the same synchronized-wrapper
 * pattern as ManifVector. Unlike ManifVector, it has no constructor that takes a Vector and no
 * toVector, so the internal Vector is never handed out; only elements() gives access to its
 * contents.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A synchronized java.util.Vector holding Pages.
 *
 *
 * @see Page
 * @see Vector
 */
public class PageVector {
	private Vector objects;

	public PageVector() {
		objects = new Vector();
	}

	public PageVector(int cols) {
		// cols is only the Vector's initial capacity; the Vector still grows beyond it.
		objects = new Vector(cols);
	}

	public synchronized void addElement(Page element) {
		objects.addElement(element);
	}

	public synchronized Page elementAt(int index) {
		return (Page) objects.elementAt(index);
	}

	public synchronized Page firstElement() {
		return (Page) objects.firstElement();
	}

	public synchronized Page lastElement() {
		return (Page) objects.lastElement();
	}

	public synchronized Enumeration elements() {
		return objects.elements();
	}

	/**
	 * Not synchronized on the wrapper; it relies on the Vector's own locking.
	 */
	public int size() {
		return objects.size();
	};

	public boolean isEmpty() {
		return objects.isEmpty();
	};

	public synchronized void removeElementAt(int index) {
		objects.removeElementAt(index);
	};

	public synchronized String toString() {
		return objects.toString();
	};
}
