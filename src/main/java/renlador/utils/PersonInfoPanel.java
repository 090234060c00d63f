/*
 * Shows a Person in eight scrolling text fields laid out in two columns, each with a blue
 * three-letter label painted to its left. The constructor creates, places and colors the fields,
 * then fills them through setData. setData can be called again to show another person in the same
 * panel.
 */
package renlador.utils;

import java.awt.Graphics;

public class PersonInfoPanel extends MapInfoPanel {
    private static final String id = "PersonInfoPanel";
    private static final String statusText = "Selected person";

    private ScrollingPanel theName, theFonction, theUnite, theFaculte, theAdresse;
    private ScrollingPanel theBatiment, theBureau, theTelephone;

    private static final int x1 = scale(58);
    private static final int x2 = scale(585);

    private static final int y1 = 0;
    private static final int y2 = scale(27);
    private static final int y3 = scale(54);
    private static final int y4 = scale(81);
    private static final int y5 = scale(108);

    private static final int x3 = scale(7);
    private static final int x4 = scale(540);

    /**
     * Label baselines are each row's top plus 22, for example y2 = 27 gives y7 = 49, so each label
     * lines up with its field.
     */
    private static final int y6 = scale(22);
    private static final int y7 = scale(49);
    private static final int y8 = scale(76);
    private static final int y9 = scale(103);
    private static final int y10 = scale(130);

    public PersonInfoPanel(Person p, Appletlike app) {
	super(id, statusText, app);

	// Only the name field keeps the default color. All the others are gray.
	theName = newPanel(x1, y1, false);
	theFonction = newPanel(x1, y2, true);
	theUnite = newPanel(x1, y3, true);
	theFaculte = newPanel(x1, y4, true);
	theAdresse = newPanel(x1, y5, true);

	theBatiment = newPanel(x2, y2, true);
	theBureau = newPanel(x2, y3, true);
	theTelephone = newPanel(x2, y4, true);

	// Runs after every field is reshaped, because ScrollingPanel.setText compares the text width
	// with the field's current width.
	setData(p);
    }

    private ScrollingPanel newPanel(int x, int y, boolean gray) {
	ScrollingPanel panel = new ScrollingPanel(id, statusText, app);
	add(panel);
	// Sizing happens before any text is set, which is what lets setText decide whether to scroll.
	panel.reshape(x, y, scale(470), scale(25));
	if (gray) {
	    panel.setColor(MapInfoPanel.gray);
	}
	return panel;
    }

    public void setData(Person p) {
	theName.setText(p.getPrenom() + " " + p.getNom());
	theFonction.setText(p.getFonction());
	theUnite.setText(p.getUnite());
	// Only the second faculty line is shown.
	theFaculte.setText(p.getFaculte2());

	theAdresse.setText(p.getAdresse());
	theBatiment.setText(p.getBatiment1());
	theBureau.setText(p.getBatimentUnite());
	theTelephone.setText(p.getTelephone());
    }

    public void paint(Graphics g) {
	super.paint(g);
	g.setColor(MapInfoPanel.blue);
	g.setFont(Fonts.bigFont);
	// left-hand column
	g.drawString("NOM", x3, y6);
	g.drawString("FNT", x3, y7);
	g.drawString("UNI", x3, y8);
	g.drawString("FAC", x3, y9);
        g.drawString("ADR", x3, y10);
	// right-hand column
	g.drawString("BAT", x4, y7);
	g.drawString("BUR", x4, y8);
	g.drawString("TEL", x4, y9);
    }
}
