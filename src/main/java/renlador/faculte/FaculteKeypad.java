/*
 * Builds the keypad for picking a faculty or service: a fixed set of labeled buttons over a
 * background image, plus a second image set as the active background, with reset selecting
 * Lettres.
 */
package renlador.faculte;

import renlador.utils.Appletlike;
import renlador.utils.Keypad;

/** Class that displays the keypad for choosing a faculte */
class FaculteKeypad extends Keypad {
  private static final String id = "faculteKeypad";
  private static final String statusText = "Select faculty or services";
  private static final String bgFile = "facultes/fond_facultes.gif";
  private static final String activeBgFile = "facultes/fond_facultes_rouge.gif";

  FaculteKeypad(Appletlike app) {
    super(id, statusText, app);
    setBackground(bgFile, 7);
    setActiveBackground(activeBgFile, 7);
    // Buttons are added before reset, because reset looks one up by its label.
    makeButtons();
    reset();
  }

  public void reset() {
    // This label has to match one added in makeButtons exactly.
    update(whichButton("Lettres"));
  }

  private void makeButtons() {
    // Paired entries share a y value at 30 and 145 with 114, while single rows use 229 from 30,
    // ending where a pair ends (259).
    addButton("Rectorat", 30, 203, 229, 50);
    addButton("Theologie", 30, 253, 114, 50);
    addButton("Droit", 145, 253, 114, 50);
    addButton("Lettres", 30, 302, 114, 50);
    addButton("Sciences sociales et politiques", 145, 302, 114, 50);
    addButton("Hautes études commerciales", 30, 355, 114, 50);
    addButton("Sciences", 145, 355, 114, 50);
    addButton("Medecine", 30, 403, 114, 50);
    addButton("Administration centrale", 30, 458, 229, 50);
    addButton("Institutions annexes", 30, 510, 229, 50);
    addButton("Services Independants", 30, 560, 229, 50);
    addButton("Mots cles", 30, 610, 229, 55);

  } // end private method makeButtons()

} // end class FaculteKeypad
