/*
 * Builds a tree of faculty or service records from a text data file, draws each as an indented row
 * with a leaf or node icon, and names the map and info panel for it. read() takes one top-level
 * record, then recursively attaches each following record under a parent chosen by its level
 * digit, until a line starting with "===" or end of input. setIconImages must run before records
 * are built, since the constructors copy the current leaf image and node is applied only when a
 * first child is added.
 */
package renlador.utils;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.IOException;

public class Faculte implements Literate, Paintable, Mapable {
  private String name;
  private String batiment;
  private String telephone;
  private String fax;
  private String co;
  private int level;
  /**
   * Row geometry in scaled units: the text band is clipHeight tall and starts clipY above the
   * baseline y passed to paint, and the icon sits at iconX.
   */
  public static final int clipY = Scaler.scale(30);
  public static final int clipWidth = Scaler.scale(683);
  public static final int clipHeight = Scaler.scale(35);
  public static final int iconX = Scaler.scale(688);
  private static int indentWidth = Scaler.scale(40);
  private Faculte parent;
  private FaculteVector children;
  private static final int numLines = 5;
  /**
   * Scratch buffer for one record's five lines, static and so shared by every read_one call.
   */
  private static String[] lines = new String[numLines];
  private Image icon;
  private static Image leaf;
  private static Image node;

  public Faculte getParent() {
    return parent;
  }

  public FaculteVector getChildren() {
    return children;
  }

  public int getLevel() {
    return level;
  }
  
  public String getName() {
    return name;
  }

  public String getBatiment() {
    return batiment;
  }

  public String getTelephone() {
    return telephone;
  }

  public String getFax() {
    return fax;
  }

  public String getContact() {
    return co;
  }

  public static void setIconImages(Image _f, Image _d) {
    leaf = _f;
    node = _d;
  }

  public Faculte(String _n, String _b, String _t, String _f, String _c,
                 int _l) {
    name = _n;
    batiment = _b;
    telephone = _t;
    fax = _f;
    co = _c;
    level = _l;
    icon = leaf;
  }

  public Faculte(String n) {
    this(n, null, null, null, null, 0);
  }

  /**
   * Each line loses a three-character prefix through substring(3); the level is the single digit
   * at index 1 of the first line, so a first line "N2:Law" gives level 2 and name "Law".
   */
  private Faculte(String[] lines) {
    this(lines[0].substring(3), lines[1].substring(3), lines[2].substring(3),
         lines[3].substring(3), lines[4].substring(3),
         Integer.parseInt(lines[0].substring(1,2)));
  }

  /**
   * Leaves every field null and the level 0; read() still works on such an instance because it
   * uses only static helpers.
   */
  public Faculte() {
  }

  public String toString() {
    StringBuffer s = new StringBuffer();
    s.append("Faculte["+name+", "+level);
    if (parent != null) s.append(", parent = "+parent.name);
    s.append("]");
    return s.toString();
  }

  /**
   * Indents the name by (level-1)*indentWidth, so level 1 starts at x and level 3 two indents
   * further right; the icon is drawn on the unclipped context at the row's top.
   */
  public void paint(Graphics g, int x, int y, ImageObserver iO) {
    Graphics clipped = g.create(0, y-clipY, clipWidth, clipHeight);
    clipped.drawString(name, x + (level-1)*indentWidth, clipY);
    clipped.dispose();
    if (icon != null) g.drawImage(icon, iconX, y-clipY, iO);
  }

  /**
   * The first child creates the list and switches the icon from leaf to node.
   */
  private void addChild(Faculte child) {
    if (children == null) {
      children = new FaculteVector();
      icon = node;
    }
    children.addElement(child);
  }

  /**
   * Reads one top-level entry together with all entries nested below it.
   */
  public Object read(DataInputStream br) throws IOException {
    // a faculty or service
    Faculte top = read_one(br);
    // read_helper keeps attaching records until read_one returns null, at a "===" line or end of
    // input.
    if (top != null) read_helper(br, top);
    return top;
  }

  private static void read_helper(DataInputStream br, Faculte parent)
                                  throws IOException {
    Faculte child = read_one(br);
    // Example: under a level-1 parent, a level-2 record attaches to it; a level-3 record then goes
    // under that last level-2 child; a later level-2 record walks back up to the level-1 node.
    if (child != null) {
      if (child.level == (parent.level+1)) {
        // A child one level deeper is clearly the parent's
        child.parent = parent;
        parent.addChild(child);
        read_helper(br, parent);
      } else if (child.level == (parent.level+2)) {
        // A child two levels deeper is presumed to be the last
        // (rightmost) child of the parent
        Faculte rightParent = parent.children.lastElement();
        child.parent = rightParent;
        rightParent.addChild(child);
        read_helper(br, rightParent);
      } else {
        // Any other level must attach to something up the tree
        Faculte cousin = parent;
        // Follows parent links to the nearest ancestor exactly one level above the child, then
        // recursion continues from that ancestor.
        while (cousin.level != (child.level-1)) {
          cousin = cousin.parent;
        }
        child.parent = cousin;
        cousin.addChild(child);
        read_helper(br, cousin);
      }
    }
  }

  private static Faculte read_one(DataInputStream br) throws IOException {
    lines[0] = br.readLine();
    // Skips comment lines starting with # and blank lines before a record.
    while (lines[0] != null && (lines[0].startsWith("#") || lines[0].equals(""))) {
      lines[0] = br.readLine();
    }

    if (lines[0] != null) {
      // A "===" line ends the current group; a "TY:" line yields a name-only header at level 0, so
      // level-1 records that follow become its children.
      if (lines[0].startsWith("===")) {
        return null;
      } else if (lines[0].startsWith("TY:")) {
        return new Faculte(lines[0].substring(3));
      } else {
        // Any other record spans numLines lines: the one already read plus four more for building,
        // telephone, fax and contact.
        for (int i = 1; i < numLines; i++) {
          lines[i] = br.readLine();
        }
        return new Faculte(lines);
      }
    } else {
      return null;
    }
  }

  /* (non-Javadoc)
   * @see renlador.utils.Mapable#getMapName()
   */
  public String getMapName() {
    // Any building starting with BFSH2 maps to the single map name BFSH2_2.
    if (batiment.startsWith("BFSH2"))
      return "BFSH2_2";
    else
      return batiment;
  }

  /* (non-Javadoc)
   * @see renlador.utils.Mapable#getZoneName()
   */
  public String getZoneName() {
    return null;
  }
  
  /**
   * Builds a new info panel filled from this record on every call.
   */
  public MapInfoPanel getMapInfoPanel(Appletlike app) {
    FaculteInfoPanel fp = new FaculteInfoPanel(app);
    fp.setData(this);
    return fp;
  }
}
