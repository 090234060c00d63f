package renlador.utils;

/**
 * Splits lines into pages of at most maxLines lines. Every constructor adds at least one page, so
 * currentPage, which starts at 0, always indexes a page.
 */
class Pages {
    private PageVector pages = new PageVector(); // vector of Page's
    private int maxLines;                        // max lines on a page  
    private boolean growable = false;            // false if static (built from vector of data)
    private int currentPage;                     // index of current page

    Pages(int maxLines) {
	// create empty or growable Pages
	this.maxLines = maxLines;
	pages.addElement(new Page(maxLines));
	growable = true;
    }
    
    Pages(PaintableVector theData, int maxLines) {
	// create fixed lines starting with line 0
	this(theData, 0, theData.size()-1, maxLines);
    }

    Pages(PaintableVector theData, int startLine, int endLine, int maxLines) {
	// create fixed lines from vector of data
	this.maxLines = maxLines;
	int lines = 0;
	// The loop fills full pages while more than maxLines lines remain. For example, 40 lines with
	// maxLines 16 give pages 0-15 and 16-31, and the last page gets 32-39. Exactly 32 lines give
	// two full pages with no empty third. Empty data (endLine -1) adds one page for range 0..-1.
	for (lines = endLine - startLine + 1; lines > maxLines; lines -= maxLines) {
	    pages.addElement(new Page(theData, startLine, startLine + maxLines - 1));
	    startLine += maxLines;
	}
	   pages.addElement(new Page(theData, startLine, endLine));
    }
    
    boolean addLine(Paintable line) {
	// add a line to a growable Pages otherwise do nothing
	if (growable) {
	    // A false result opens a new page and the line goes there. The second add's result is not
	    // checked.
	    if (!pages.lastElement().addLine(line)) {
		pages.addElement(new Page(maxLines));
		pages.lastElement().addLine(line);
	    }
	    return true;
	}
	return false;
    }
    
    Page getCurrentPage() {
	// get the current page
	return pages.elementAt(currentPage);
    }
    
    boolean hasPreviousPage() {
	if (currentPage == 0) {
	    return false;
	}
	return true;
    }
    
    boolean hasNextPage() {
	if (currentPage >= pages.size() - 1) {
	    return false;
	}
	return true;
    }
    
    Page flipToPrevious() {
	// change current Page to previous Page if there is one
	if (hasPreviousPage()) {
	    currentPage--;
	}
	// Returns the current page even when there was nothing to flip to.
	return getCurrentPage();
    }
    
    Page flipToNext() {
	// change current Page to next Page if there is one
	if (hasNextPage()) {
	    currentPage++;
	}
	return getCurrentPage();
    }
}
