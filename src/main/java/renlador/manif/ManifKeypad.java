/*
 * Builds the events keypad with two button groups: four period buttons holding Interval values and
 * ten faculty buttons holding Fac values. Button positions come from makeButtons, and reset picks
 * the default period and faculty through the same whichButton lookup a click uses. mouseMove shows
 * hover text by comparing a button's value with the stored Interval instances.
 */
package renlador.manif;

import renlador.utils.Appletlike;
import renlador.utils.DualKeypad;
import renlador.utils.IdPanel;
import renlador.utils.KeypadButton;

import java.awt.Event;


class ManifKeypad extends DualKeypad {

  private static final String id = "manifKeypad";
  private static final String statusText = "Select period and department";
  private static final String bgFile = "manifestations/fond_manif.gif";
  private static final String activeBgFile = "manifestations/fond_manif_rouge.gif";

  /**
   * Kept so mouseMove can match button values; Interval has no equals override, so equals compares
   * identity.
   */
  private Interval today;
  private Interval thisWeek;
  private Interval nextWeeks;
  private Interval all;

  ManifKeypad(Appletlike app) {

    super(id, statusText, app);

    today = new Interval(Interval.TODAY);
    thisWeek = new Interval(Interval.THISWEEK);
    nextWeeks = new Interval(Interval.NEXTWEEKS);
    all = new Interval(Interval.ALL);

    setBackground(bgFile, 6);
    setActiveBackground(activeBgFile, 6);

    makeButtons();

    reset();

  }

  /**
   * Points are in the same layout units as addButton: (45, 215) lies in the today button (x 35 to
   * 255, y 205 to 247) and (109, 395) in the all-faculties button (x 99 to 289, y 385 to 435), so
   * moving those buttons means moving these points.
   */
  public void reset() {

    update(whichButton(IdPanel.scale(45), IdPanel.scale(215)));
    update(whichButton(IdPanel.scale(109), IdPanel.scale(395)));

  }

  /**
   * The last argument is true for the four period buttons and false for the faculty buttons.
   */
  private void makeButtons() {

    int x = 35;
    int y = 205;
    final int width = 220;
    final int height = 42;
    addButton(today,      x, y, width, height, true);
    addButton(thisWeek,   x, 248,   width, height, true);
    addButton(nextWeeks,  x, 292,   width, height, true);
    addButton(all,        0, 338, 190, 50, true);

    addButton(new Fac(Fac.ALL), 99, 385, 190, 50, false);

    x = 35;
    y = 439;
    final int facWidth = 106;
    final int facHeight = 40;
    final int xIncr = 115;
    final int facyIncr = 44;
    addButton(new Fac(Fac.THEOLOGIE), x, y, facWidth, facHeight, false);
    addButton(new Fac(Fac.DROIT),     x + xIncr, y, facWidth, facHeight, false);
    addButton(new Fac(Fac.LETTRES),   x, y + facyIncr, facWidth, facHeight, false);
    addButton(new Fac(Fac.SSP),       x + xIncr, y + facyIncr, facWidth, facHeight, false);
    addButton(new Fac(Fac.HEC),       x, 526, facWidth, facHeight, false);
    addButton(new Fac(Fac.SCIENCES),  x + xIncr, 526, facWidth, facHeight, false);
    addButton(new Fac(Fac.MEDECINE),  x, y + 3 * facyIncr, facWidth, facHeight, false);
    addButton(new Fac(Fac.SERVICES),  x + xIncr, y + 3 * facyIncr, facWidth, facHeight, false);
    addButton(new Fac(Fac.AUTRES),    x, 616, 220, facHeight, false);

  }

  /**
   * Names the hovered period; faculty buttons and empty space show the default text, and returning
   * true marks the event handled.
   */
  public boolean mouseMove(Event evt, int x, int y) {

    KeypadButton button = whichButton(x, y);
    if(button != null) {
      Object value = button.getValue();
      if(value.equals(today))
        app.showStatus("Today");
      else if(value.equals(thisWeek))
        app.showStatus("This week");
      else if(value.equals(nextWeeks))
        app.showStatus("Following weeks");
      else if(value.equals(all))
        app.showStatus("All the periods");
      else
	app.showStatus(statusText);
    }
    else
      app.showStatus(statusText);

    return true;

  }

}
