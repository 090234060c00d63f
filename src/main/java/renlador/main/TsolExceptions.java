package renlador.main;

import renlador.utils.Date;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A <b>TsolExceptions</b>
 * holds a list of exceptions for the metro.
 *
 * 
 */
class TsolExceptions {

	private Vector exceptions;

	public TsolExceptions(Vector v) {
		this.exceptions = v;
	}

	public boolean contains(Date d) {
		TsolException te;
		// True if any exception falls on the same day as d. Every element must be a TsolException
		// or the cast fails.
		for (Enumeration e = exceptions.elements(); e.hasMoreElements();) {
			te = (TsolException) e.nextElement();
			if (te.contains(d))
				return true;
		}
		return false;
	}
}
