/*
 * Holds SuperPanels in a CardLayout keyed by their ids, so one is shown at a time and can be
 * switched to by id.
 */
package renlador.utils;

import java.awt.CardLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class dealing with panels
 *
 */
public class SuperPanels extends Panel {
    private static final Rectangle placement = Scaler.scale(0, 0, 1024, 668);

    /**
     * Static and recreated by each constructor call, so the table and layout belong to the most
     * recently built instance.
     */
    private static Hashtable panels;
    private static CardLayout theLayout;

    public SuperPanels() {
        this.reshape(placement.x, placement.y, placement.width, placement.height);
        panels = new Hashtable();
        theLayout = new CardLayout();
        setLayout(theLayout);
    }

    public void add(SuperPanel panel) {
        String id = panel.getId();
        add(id, panel);
        panels.put(id, panel);
    }

    /**
     * An unknown id leaves the shown card unchanged and returns null.
     */
    public SuperPanel switchTo(String returnPanelID) {
        theLayout.show(this, returnPanelID);

        return (SuperPanel) panels.get(returnPanelID);
    }

    public Enumeration elements() {
        return panels.elements();
    }

	public void reset() {
		Enumeration elements = panels.elements();
		while (elements.hasMoreElements()) {
			((SuperPanel) elements.nextElement()).reset();
		}
	}
}
