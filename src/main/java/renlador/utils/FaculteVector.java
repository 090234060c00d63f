/*
 * A typed wrapper around a Vector of Faculte that casts elements on the way out. Most methods
 * synchronize on the wrapper, while size and isEmpty do not.
 */
package renlador.utils;

import java.util.Enumeration;
import java.util.Vector;

public class FaculteVector {
  private Vector objects;

  public FaculteVector() {
    objects = new Vector();
  }

  public FaculteVector(int capacity) {
    objects = new Vector(capacity);
  }

  /**
   * Wraps the given Vector itself, so changes made through either reference appear in both.
   */
  public FaculteVector(Vector l) {
    objects = l;
  }

  public synchronized void addElement(Faculte obj) {
    objects.addElement(obj);
  }

  public synchronized Faculte elementAt(int index) {
    return (Faculte)objects.elementAt(index);
  }
  
  public synchronized Faculte firstElement() {
    return (Faculte)objects.firstElement();
  }

  public synchronized Faculte lastElement() {
    return (Faculte)objects.lastElement();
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
   * Returns the backing Vector itself, not a copy, so changes to it alter this collection.
   */
  public synchronized Vector toVector() {
    return objects;
  }
}
