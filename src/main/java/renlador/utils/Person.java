/*
 * A person's directory entry, read as a fixed sequence of text lines from a stream. It paints
 * itself as one row with name, first name and telephone in three scaled columns. It also supplies
 * the map name for the person's building and an info panel that shows the full record.
 */
package renlador.utils;

import java.awt.Graphics;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.IOException;

public class Person implements Literate, Paintable, Mapable {
    private String nom;
    private String prenom;
    private String fonction;
    private String unite;
    private String faculte1;
    private String faculte2;
    private String batiment1;
    private String batiment2;
    private String batimentUnite; // bureau

    private String adresse1;
    private String adresse2;
    private String adresse3;
    private String adresse4;

    private String telephone;
    private String fax;

    /**
     * Filled lazily by getNomCaps and then reused.
     */
    private String nomCaps; // allow caps-sorted persons

    /**
     * Holds the record's last line, so the next read starts on the next record.
     */
    private String separator;

    // person browser layout
    private static final int xOffset;
    private static final int x1;
    private static final int x2;

    static {
        // Computed once when the class loads, so a later Scaler.setScale does not move these
        // columns.
        xOffset = Scaler.scale(15);
	x1 = Scaler.scale(320);
	x2 = Scaler.scale(550);
    }

    public Person() {
    }

    /**
     * Reads sixteen lines in a fixed order. If the first readLine hits end of stream and returns
     * null, every field stays null.
     */
    public Person(DataInputStream in) throws IOException {
	nom = in.readLine();
	if (nom != null) {
	  prenom = in.readLine();
	  fonction = in.readLine();
	  unite = in.readLine();
	  faculte1 = in.readLine();
	  faculte2 = in.readLine();
	  batiment1 = in.readLine();
	  batiment2 = in.readLine();
	  batimentUnite = in.readLine();
	  adresse1 = in.readLine();
	  adresse2 = in.readLine();
	  adresse3 = in.readLine();
	  adresse4 = in.readLine();   
	  telephone = in.readLine();
	  fax = in.readLine();
	  separator = in.readLine();
	}
    }

    /**
     * Works as a factory: it returns a new Person, or null at end of stream, and leaves this
     * object unchanged.
     */
    public Object read(DataInputStream in) throws IOException {
	Person record = new Person(in);
	if (record.nom != null) {
	    return record;
	}
	return null;
    }

    public String toString() {
	return "Person[" + nom + ", " + prenom + "]";
    }

    public String getNom() {
	return nom;
    }

    public String getPrenom() {
	return prenom;
    }

    public String getFonction() {
	return fonction;
    }

    public String getUnite() {
	return unite;
    }

    public String getFaculte1() {
	return faculte1;
    }

    public String getFaculte2() {
	return faculte2;
    }

    public String getBatiment1() {
	return batiment1;
    }

    public String getBatiment2() {
	return batiment2;
    }

    public String getBatimentUnite() {
	return batimentUnite;
    }


    public String getAdresse() {
	// Only null parts are skipped. An empty line read from the stream is "" and still adds a
	// space, for example "a", "", "c" gives "a  c".
	String adresse = adresse1;
	if (adresse2 != null) {
	    adresse += (" " + adresse2);
	}
	if (adresse3 != null) {
	    adresse += (" " + adresse3);
	}
	if (adresse4 != null) {
	    adresse += (" " + adresse4);
	}
	return adresse;
    }

    public String getTelephone() {
	return telephone;
    }

    public String getFax() {
	return fax;
    }

    public String getNomCaps() {
	if (nomCaps == null) {
	    // Upper-cased once, using the default locale, then cached.
	    nomCaps = nom.toUpperCase();
	}
	return nomCaps;
    }
    
    public void paint(Graphics g, int x, int y, ImageObserver app) {
	x += xOffset;
	g.drawString(nom, x, y);
	// x already includes xOffset, so at scale 1 the columns start at x+15, x+335 and x+565.
	g.drawString(prenom, x+x1, y);
	g.drawString(telephone, x+x2, y);
    }

    public String getMapName() {
	// For building BFSH2 the map name adds the first character of batimentUnite, for example
	// "BFSH2_3" when batimentUnite begins with 3. An empty batimentUnite makes substring throw.
	if (batiment1.equals("BFSH2")) {
	    return batiment1 + "_" + batimentUnite.substring(0, 1);
	}
	return batiment1;
    }

    public String getZoneName() {
	return null;
    }

    public MapInfoPanel getMapInfoPanel(Appletlike app) {
	return new PersonInfoPanel(this, app);
    }
}
