package renlador.person;

import renlador.utils.Appletlike;
import renlador.utils.PaintableVector;
import renlador.utils.Person;
import renlador.utils.SuperPanel;

import java.awt.Event;
import java.util.Vector;

/**
 * This is the panel where a name is entered, and
 * the search results are shown in list form.
 *
 * A code "toto" entered here returns all names beginning with toto,
 * "" returns all.
 */

public class PersonPanel extends SuperPanel {

    public static final String id = "personPanel";
    public static final String imagePath = "personnes/";
    /**
     * Data and images share one directory.
     */
    public static final String dataPath = PersonPanel.imagePath;

    private static final String statusText = "";
    private static final String dataFile = PersonPanel.dataPath + "liste";

    /**
     * These are static, so the most recently built panel's paper and keypad serve every instance.
     */
    private static PersonPaper thePaper;
    private static PersonKeypad theKeypad;

    public PersonPanel (Appletlike parent) {
        super(id, statusText, parent);
        // Both children must exist before getData, because either update() goes straight to them.
        add(thePaper = new PersonPaper(this));
        add(theKeypad = new PersonKeypad(this));
        getData(dataFile, new Person(), this);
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
