/*
 * Soft keypad for room-number entry: a three-column grid of 61x51 buttons from x=54 with an erase
 * bar, rows 7-9, 4-6 and 1-3, then a double-width 0 and a dot. A fixed entry box is also handed to
 * EntryKeypad.
 */
package renlador.unite;

import renlador.utils.Appletlike;
import renlador.utils.EntryKeypad;

import java.awt.Rectangle;

// Implements the soft keypad for room number entry

class UniteKeypad extends EntryKeypad {

    private static final String id = "UniteKeypad";
    private static final String statusText = "Search for a room number";
    private static final String bgFile = UnitePanel.imagePath + "clavier_num.gif";
    private static final String activeBgFile = UnitePanel.imagePath + "clavier_num_rouge.gif";
    /**
     * Spans x 84-206 and y 219-248, just above the erase bar at y=265.
     */
    private static final Rectangle entryBox = new Rectangle(84,219,122,29);

    UniteKeypad (Appletlike parent) {
        super(id, statusText, parent);
        setBackground(bgFile, 8);
        setActiveBackground(activeBgFile, 8);
        setEntryBox(entryBox);
        makeButtons();
    }

    private void makeButtons () {
        int collevel = 54;
        int rowlevel = 265;
        int width = 61;
        int height = 51;
        int col0 = collevel;
        // Columns fall at x=54, 115 and 176, giving a right edge of 237.
        int col1 = col0 + width;
        int col2 = col1 + width;
        // At three widths, 183 pixels, the erase bar covers the full grid width.
        addButton(EntryKeypad.eraseChar, col0, rowlevel, 3*width, height);			// Full entry
        // Zero-size, so it covers no screen area.
        addButton(EntryKeypad.backspaceChar, 0, 0, 0, 0);		// Shortcut
        rowlevel += height;
        addButton(new Character('7'), col0, rowlevel, width, height);
        addButton(new Character('8'), col1, rowlevel, width, height);
        addButton(new Character('9'), col2, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('4'), col0, rowlevel, width, height);
        addButton(new Character('5'), col1, rowlevel, width, height);
        addButton(new Character('6'), col2, rowlevel, width, height);
        rowlevel += height;
        addButton(new Character('1'), col0, rowlevel, width, height);
        addButton(new Character('2'), col1, rowlevel, width, height);
        addButton(new Character('3'), col2, rowlevel, width, height);
        rowlevel += height;
        // At double width the 0 spans x 54-176, leaving the third column at 176 for the dot.
        addButton(new Character('0'), col0, rowlevel, 2*width, height);
        addButton(new Character('.'), col2, rowlevel, width, height);
    }

}
