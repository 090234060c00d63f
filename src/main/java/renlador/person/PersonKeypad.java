/*
 * Soft keypad for name entry, laid out as a four-column grid of 61x51 buttons starting at x=24: a
 * full-width erase bar, rows A-D through U-X, then Y, Z and a double-width space. The constructor
 * passes the id and status text to EntryKeypad, sets the normal and active background images, then
 * builds the buttons.
 */
package renlador.person;

import renlador.utils.Appletlike;
import renlador.utils.EntryKeypad;

// Implements the soft keypad for name entry

class PersonKeypad extends EntryKeypad {

    private static final String id = "personKeypad";
    private static final String statusText = "Search for a name";
    private static final String bgFile = PersonPanel.imagePath + "fond_clavier.gif";
    private static final String activeBgFile = PersonPanel.imagePath + "fond_clavier_rouge.gif";

    PersonKeypad (Appletlike parent) {
        super(id, statusText, parent);
        setBackground(bgFile, 5);
        setActiveBackground(activeBgFile, 5);
        makeButtons();
    }

    /**
     * Each row moves down by one button height, so rows sit at y=259 for erase, then 310, 361 and
     * so on down to 616 for the last row.
     */
    private void makeButtons () {
        int collevel = 24;
        int rowlevel = 259;
        int width = 61;
        int height = 51;
        // Columns fall at x=24, 85, 146 and 207, so the grid's right edge is 24+4*61=268.
        int col0 = collevel;
        int col1 = col0 + width;
        int col2 = col1 + width;
        int col3 = col2 + width;
        // At four widths, 244 pixels, the erase bar spans the whole letter grid.
        addButton(EntryKeypad.eraseChar, col0, rowlevel, 4*width, height);			// Full entry
        // A zero-size rectangle covers no screen area, so this button has no clickable spot.
        addButton(EntryKeypad.backspaceChar, 0, 0, 0, 0);		// Shortcut
        rowlevel += height;
        addButton(new Character('A'), col0, rowlevel, width, height);
        addButton(new Character('B'), col1, rowlevel, width, height);
        addButton(new Character('C'), col2, rowlevel, width, height);
        addButton(new Character('D'), col3, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('E'), col0, rowlevel, width, height);
        addButton(new Character('F'), col1, rowlevel, width, height);
        addButton(new Character('G'), col2, rowlevel, width, height);
        addButton(new Character('H'), col3, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('I'), col0, rowlevel, width, height);
        addButton(new Character('J'), col1, rowlevel, width, height);
        addButton(new Character('K'), col2, rowlevel, width, height);
        addButton(new Character('L'), col3, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('M'), col0, rowlevel, width, height);
        addButton(new Character('N'), col1, rowlevel, width, height);
        addButton(new Character('O'), col2, rowlevel, width, height);
        addButton(new Character('P'), col3, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('Q'), col0, rowlevel, width, height);
        addButton(new Character('R'), col1, rowlevel, width, height);
        addButton(new Character('S'), col2, rowlevel, width, height);
        addButton(new Character('T'), col3, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('U'), col0, rowlevel, width, height);
        addButton(new Character('V'), col1, rowlevel, width, height);
        addButton(new Character('W'), col2, rowlevel, width, height);
        addButton(new Character('X'), col3, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('Y'), col0, rowlevel, width, height);
        addButton(new Character('Z'), col1, rowlevel, width, height);
        // The space starts at col2 (146) and is two widths wide, so it ends at 268 and fills out
        // the last row beside Y and Z.
        addButton(new Character(' '), col2, rowlevel, 2*width, height);
    }
}
