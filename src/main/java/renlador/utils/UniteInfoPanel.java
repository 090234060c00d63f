/*
 * Shows a selected Unite as four labelled rows: building, number, level and zone. Each value goes
 * into its own ScrollingPanel stacked down a column at x, and paint draws the matching captions to
 * the left at x2. setData fills all four rows from one Unite.
 */
package renlador.utils;

import java.awt.Graphics;

public class UniteInfoPanel extends MapInfoPanel {
    // FIXME: i12n
    private static final String id = "UniteInfoPanel";
    private static final String statusText = "Selected room";

    // graphics
    private ScrollingPanel theNumber;
    private ScrollingPanel theLevel;
    private ScrollingPanel theZone;
    /**
     * Built in the field initializer, which runs after the superclass constructor and before the
     * constructor body, so this panel is added before the other three.
     */
    private ScrollingPanel theBuilding = newPanel(x, y1, false);

    private static final int x = IdPanel.scale(110);

    private static final int y1 = IdPanel.scale(5);
    private static final int y2 = IdPanel.scale(35);
    private static final int y3 = IdPanel.scale(65);
    private static final int y4 = IdPanel.scale(95);

    private static final int x2 = IdPanel.scale(10);

    /**
     * Before scaling, each caption baseline sits 22 below its row top (5+22=27, 35+22=57 and so
     * on), so each caption lines up with its 25-high row.
     */
    private static final int y5 = IdPanel.scale(27);
    private static final int y6 = IdPanel.scale(57);
    private static final int y7 = IdPanel.scale(87);
    private static final int y8 = IdPanel.scale(117);

    public UniteInfoPanel(Appletlike app) {
        super(id, statusText, app);
        theNumber = newPanel(x, y2, false);
        theLevel = newPanel(x, y3, true);
        theZone = newPanel(x, y4, true);
    }

    private ScrollingPanel newPanel(int x, int y, boolean gray) {
        ScrollingPanel panel = new ScrollingPanel(id, statusText, app);
        add(panel);
        panel.reshape(x, y, size().width - x, IdPanel.scale(25));

        if (gray) {
            panel.setColor(MapInfoPanel.gray);
        }
        return panel;
    }

    /**
     * Reads the data of the object into the panel.
     */
    public void setData(Unite unite) {
        theBuilding.setText(unite.getBuildingName());
        theNumber.setText(unite.getName());			// number
        theLevel.setText(unite.getLevelName());		// level
        theZone.setText(unite.getZoneName());		// zone 
    }

    // graphics
    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(MapInfoPanel.blue);
        g.setFont(Fonts.bigFont);
        g.drawString("Batiment", x2, y5);
        g.drawString("Numéro", x2, y6);
        g.drawString("Etage", x2, y7);
        g.drawString("Zone", x2, y8);
    }
}
