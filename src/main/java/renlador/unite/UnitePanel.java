package renlador.unite;

import renlador.utils.Appletlike;
import renlador.utils.PaintableVector;
import renlador.utils.SuperPanel;
import renlador.utils.Unite;

import java.awt.Event;
import java.util.Vector;

/**
 * This is the panel where a room number is entered, and
 * the search results are shown in list form.
 *
 * A code "toto" entered here returns all names beginning with toto,
 * "" returns all.
 */

public class UnitePanel extends SuperPanel {

    public static final String id = "UnitePanel";
    public static final String imagePath = "unite/";
    /**
     * Data and images share one directory.
     */
    public static final String dataPath = UnitePanel.imagePath;

    private static final String statusText = "";
    private static final String dataFile = UnitePanel.dataPath + "liste";

    /**
     * These are static, so the most recently built panel's paper and keypad serve every instance.
     */
    private static UnitePaper thePaper;
    private static UniteKeypad theKeypad;

    public UnitePanel (Appletlike parent) {
        super(id, statusText, parent);
        // Both children must exist before getData, because either update() goes straight to them.
        add(thePaper = new UnitePaper(this));
        add(theKeypad = new UniteKeypad(this));
        getData(dataFile, new Unite(), this);
    }

    protected void update (String search) {
        thePaper.update(search);
    }

    protected void update (Vector data) {
        thePaper.setData(new PaintableVector(data));
    }


    // Event forwarding to EntryKeypad for its button

    public boolean keyDown (Event evt, int key) {
        return theKeypad.keyDown(evt, key);
    }

    public boolean keyUp (Event evt, int key) {
        return theKeypad.keyUp(evt, key);
    }


    // Publics

    public void reset () {
        theKeypad.reset();
    }
}
