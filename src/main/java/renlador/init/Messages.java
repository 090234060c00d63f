package renlador.init;

import renlador.utils.Appletlike;
import renlador.utils.Fonts;
import renlador.utils.IdPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The panel where the initialization log is displayed
 */
class Messages extends IdPanel {
    private static final Rectangle placement = new Rectangle(467, 458, 419, 165);
    private static final String id = "Messages";
    private static final String statusText = "Initialization log";
    private static final Color gray = new Color(127, 127, 127);
    /**
     * Only the newest 8 log lines are kept; older ones are dropped.
     */
    private static final int maxSize = 8;
    private static final int startY = IdPanel.scale(20);
    private static final int yIncr = IdPanel.scale(20);

    private Vector messages;
    private int y;

    /** Make the initialization log panel */
    public Messages(Appletlike app) {
      super(id, statusText, app);
      // this size and location should really be add to some sort of
      // "positioning manager", so that they'll follow the change when the
      // aoutual image placement is important
      reshape(placement);
      messages = new Vector();
    }

    /**
     * The message is appended before trimming, so the ninth message pushes out the first and the
     * size never exceeds maxSize after return.
     */
    public void update(String aMessage) {
      messages.addElement(aMessage);
      if (messages.size() > maxSize)
        messages.removeElementAt(0);
      repaint();
    }

    /** Over-ridden paint method. */
    public void paint(Graphics g) {

      g.setColor(getBackground());
      // The whole area is cleared first, since every paint redraws all the kept lines from
      // scratch.
      g.fillRect(0, 0, size().width, size().height);
      g.setColor(Color.white);
      g.setFont(Fonts.tinyFont);

      // y restarts on every paint. With 8 lines, the last baseline is startY + 7 * yIncr.
      y = startY;
      Enumeration mEnum = messages.elements();
      while (mEnum.hasMoreElements()) {
        g.drawString((String)mEnum.nextElement(), 10, y);
        y += yIncr;
      }


  } // end method paint
}
