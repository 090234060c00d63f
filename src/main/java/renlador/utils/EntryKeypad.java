package renlador.utils;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * EntryKeypad extends the Keypad class by adding a character entry box
 * graphical structure to the graphical drawing of the keypad.
 * @see renlador.utils.Keypad
 */
public class EntryKeypad extends Keypad {

  /**
   * Default box in unscaled coordinates. setEntryBox also takes unscaled values.
   */
  private Rectangle entryBox = IdPanel.scale(54, 212, 182, 29);
  /**
   * Dots drawn after the typed text. Anything past the box width is cut off by the clipped
   * context.
   */
  private static final String trailer = " .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .  .";
  /**
   * A key with this value clears the whole entry, while the backspace key removes one character.
   */
  protected static final Character eraseChar = new Character('|');
  protected static final Character backspaceChar = new Character('\b');
  private StringBuffer entry;
  
  /**
   * Constructs an EntryKeypad with the given <code>id</code>
   * identification String.
   * Initializes the displayed text.
   * @param id the identification String of the panel
   * @param statusText a String displayed in the status bar
   * @param app the enclosing application, an Appletlike object
   * @see renlador.utils.Appletlike
   * @see renlador.utils.IdPanel
   */
  public EntryKeypad(String id, String statusText, Appletlike app) {
    super(id, statusText, app);
    setFont(Fonts.bigFont);
    // reset() already sends the empty entry to the app during construction.
    reset();
  }

  protected void setEntryBox(Rectangle r) {
    entryBox = IdPanel.scale(r);
  }
  
  protected void addButton(Character keyChar, int xCenter, int yCenter, int width, int height) {
    super.addButton(keyChar, xCenter, yCenter, width, height);
  }
  
  /**
   * Paints the keypad, then the entry box on top of it.
   * @param g The global Graphics object used to paint with
   */
  public void paint(Graphics g) {
    super.paint(g);
    paintEntryBox(g);
  }

  /**
   * Paints the Entry Box at the appropriate location and size.
   * @param g The global Graphics object used to paint with
   */
  protected void paintEntryBox(Graphics g) {

    Graphics g2 = g.create(entryBox.x, entryBox.y, entryBox.width, entryBox.height);
    g2.setColor(Color.white);
    g2.fillRect(0, 0, entryBox.width, entryBox.height);
    g2.setColor(Color.black);
    // Text starts 4 units in, with its baseline 23 units down in the 29-unit box, all scaled.
    g2.drawString(entry + trailer, IdPanel.scale(4), IdPanel.scale(23));
    g2.dispose();
  }

  protected void paintActive(Graphics g) {
    KeypadButton button = buttons.getHighlighted();
    if ((activeBg != null) && (button != null)) {
      Rectangle r = button.getPlacement();
      Graphics clipped = g.create();
      clipped.clipRect(r.x, r.y, r.width, r.height);
      clipped.drawImage(activeBg, 0, 0, this);
      clipped.dispose();
    }
  }
  
  public void reset() {
    entry = new StringBuffer();
    update();
  }
  
  private void addLetter(Character keyId) {
    entry.append(keyId);
  }

  private void deleteLetter() {
    int len = entry.length();
    // Backspace on an empty entry does nothing.
    if (len > 0) entry.setLength(len-1);
  }
  
  public void update(KeypadButton keyId) {
    if (keyId != null) {
      // Every button value must be a Character, or this cast fails.
      Character keyChar = (Character)keyId.getValue();
      buttons.setHighlighted(keyId);
      if (keyChar.equals(eraseChar)) {
        reset();
      }
      else if (keyChar.equals(backspaceChar)) {
        deleteLetter();
      }
      else {
        addLetter(keyChar);
      }
      // Every key, including erase and backspace, sends the app the full current text, not the
      // single key.
      update();
    }
  }

  private void update() {
    repaint();
    app.update(entry.toString());
  }

  public boolean mouseDown(Event e, int x, int y) {
    update(whichButton(x, y));
    return true;
  }

  public boolean mouseUp(Event e, int x, int y) {
    // The highlight lasts only while the mouse button or key is held.
    buttons.clearHighlighted();
    repaint();
    return true;
  }

  public boolean keyDown(Event e, int key) {
    // Convert the key code to a char
    char keychar = (char)key;
    // Get the uppercase of the char and make a Character out of it
    Character keyCharacter = new Character(Character.toUpperCase(keychar));
    // Keys are uppercased before lookup, so 'a' finds the 'A' button. Keys with no button are
    // ignored, because update() skips null.
    update(whichButton(keyCharacter));
    return true;
  }

  public boolean keyUp(Event e, int key) {
    buttons.clearHighlighted();
    repaint();
    return true;
  }
}
