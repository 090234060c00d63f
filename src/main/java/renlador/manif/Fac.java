/*
 * Represents a faculty filter for events as an integer code, built either from a code or from a
 * faculty name. It tests whether an event's faculty matches. ManifKeypad makes one button per
 * code, ManifPanel forwards the selected one, and ManifPaper keeps the events for which includes
 * returns true.
 */
package renlador.manif;

import renlador.utils.Manif;


class Fac {

  /**
   * ALL matches every event; each other code matches only events whose faculty text decodes to
   * that same code.
   */
  static final int ALL = 0;
  static final int THEOLOGIE = 1;
  static final int DROIT = 2;
  static final int LETTRES = 3;
  static final int SSP = 4;
  static final int HEC = 5;
  static final int SCIENCES = 6;
  static final int MEDECINE = 7;
  static final int SERVICES = 8;
  static final int AUTRES = 9;

  private int code;

  Fac(int c) {
    code = c;
  }

  Fac(String s) {
    this(decode(s));
  }

  public int getFac() {
    return code;
  }

  /**
   * Matches the first three letters regardless of case. For example, "sciences" gives SCIENCES. A
   * string matching no prefix gives ALL.
   */
  private static int decode(String s) {

    String t = s.toUpperCase();

    // Prefixes are checked in this order, and two of them include a dot, so "SSP" matches none and
    // gives ALL.
    if(t.startsWith("THE"))
      return THEOLOGIE;
    else if(t.startsWith("DRO"))
      return DROIT;
    else if(t.startsWith("LET"))
      return LETTRES;
    else if(t.startsWith("S.S"))
      return SSP;
    else if(t.startsWith("H.E"))
      return HEC;
    else if(t.startsWith("SCI"))
      return SCIENCES;
    else if(t.startsWith("MED"))
      return MEDECINE;
    else if(t.startsWith("SER"))
      return SERVICES;
    else if(t.startsWith("AUT"))
      return AUTRES;
    else
      return ALL;

  }

  boolean includes(Manif m) {

    if(code == ALL)
      return true;

    // An event whose faculty decodes to ALL passes only the ALL filter.
    if(code != decode(m.getFaculte()))
      return false;

    return true;
  }

  /**
   * Gives a three-letter tag such as Fac[SCI]; a code outside 0 to 9 gives UNKNOWN.
   */
  public String toString() {

    String c;

    switch(code) {
      case ALL:
            c = "ALL";
            break;
      case THEOLOGIE:
            c = "THE";
            break;
      case DROIT:
            c = "DRO";
            break;
      case LETTRES:
            c = "LET";
            break;
      case SSP:
            c = "SSP";
            break;
      case HEC:
            c = "HEC";
            break;
      case SCIENCES:
            c = "SCI";
            break;
      case MEDECINE:
            c = "MED";
            break;
      case SERVICES:
            c = "SER";
            break;
      case AUTRES:
            c = "AUT";
            break;
	default:
	    c = "UNKNOWN";
            break;
        }

    return "Fac[" + c + "]";

  }

}
