package renlador.utils;

/**
 * A page of lines taken from a {@link PaintableVector}.
 *
 * <p>A page either grows by adding lines up to a maximum, or shows the
 * range of items between two indexes of an existing vector.</p>
 *
 */
class Page {
	private PaintableVector theItems;
	private boolean growable = false;
	/**
	 * first and last are inclusive. A last of first-1 means empty, as in a new growable page with
	 * 0 and -1.
	 */
	private int first, last, maxLines; // indexes into theItems

	Page(int linesPerPage) {
	this.theItems = new PaintableVector(linesPerPage);
	this.first = 0;
	this.last = -1;
	this.maxLines = linesPerPage;
	this.growable = true;
	}

	/**
	 * Shows a slice of an existing vector. first 10, last 19 gives 10 lines.
	 */
	Page(PaintableVector items, int first, int last) {
	this.theItems = items;
	this.first = first;
	this.last = last;
	this.maxLines = last-first+1;
	}

	/**
	 * An empty vector gives last -1 and maxLines 0.
	 */
	Page(PaintableVector items) {
	this(items, 0, items.size()-1);
	}

	boolean addLine(Paintable line) {
	if (theItems.size() < maxLines) {
		theItems.addElement(line);
		last++;
		return true;
	} else
		return false;
	}

	/**
	 * With first 10, last 19, line 3 is index 13, and line 10 returns null.
	 */
	Paintable getLine(int lineNum) {
	int index = first + lineNum;
	if (index > last)
		return null;
	else
		return theItems.elementAt(index);
	}

	/**
	 * A growable page returns its own vector. A range page returns a new vector holding only its
	 * slice.
	 */
	PaintableVector getLines() {
	if (growable)
		return theItems;
	else {
		PaintableVector v = new PaintableVector(maxLines);
		for (int i = first; i <= last; i++)
		v.addElement(theItems.elementAt(i));
		return v;
	}
	}
}
