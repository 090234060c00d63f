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
 * The panel at the upper right where an about renlador scrolling thing is
printed.
 */
class MotdPanel extends IdPanel implements Runnable {

    private static final Rectangle placement = new Rectangle(467, 204, 519, 165);
    private static final String id = "MotdPanel";
    private static final String statusText = "About Renlador";
    private static final Color gray = new Color(127, 127, 127);
    private final int delay = 2500; // 2.5 sec
    private final int startY = IdPanel.scale(20);
    private final int yIncr = IdPanel.scale(20);
    private final int maxSize = 8;
    private final int x = 5;
    private int y;
    private Thread scroller;

    private Vector theMessages;
    private Enumeration messages;
    private Vector queue;

    /** Make the scrolling message panel */
    public MotdPanel(Appletlike app) {
      super(id, statusText, app);
      // this size and location should really be add to some sort of
      // "positioning manager", so that they'll follow the change when the
      // aoutual image placement is important
      reshape(placement);
      queue = new Vector();
      // The panel stays hidden until the first line is queued by push().
      hide(); // not visible until we recieve data
    }

    public void update(Vector messages) {
      // This only stores the lines; they appear one at a time as the scroller thread calls push().
      this.theMessages = messages;
    }


    public void start() {
      // Only one scroller thread is started, however often start() is called.
      if (scroller == null) {
        scroller = new Thread(this);
        scroller.start();
      }
    }

    public void stop() {
      if (scroller != null)
        scroller.stop();
      // Clearing the field also ends the loop in run(), which checks scroller on every cycle.
      scroller = null;
    }

    /**
     * Each call queues one more line. When the list runs out, it restarts from the beginning and
     * queues an empty line as a gap between rounds.
     */
    private void push() {
      if (theMessages != null && theMessages.size() > 0) {
        if (messages != null && messages.hasMoreElements())
          queue.addElement(messages.nextElement());
        else {
          messages = theMessages.elements();
          queue.addElement("");  // only an empty string
        }
        // The panel is shown when the first line is queued.
        if (queue.size() == 1) show();
        // The queue holds at most maxSize lines, so the oldest line scrolls off the top.
        if (queue.size() > maxSize)
          pop();
      }
    }

    private void pop() {
      queue.removeElementAt(0);
      if (queue.size() < 1) hide();
    }

    public void run() {
      while (scroller != null) {
        repaint();
        // An interrupted sleep just moves on to the next push.
        try { Thread.sleep(delay); } catch (InterruptedException e) {}
        push();
      }
    }

    /** Over-ridden paint method. */
    public void paint(Graphics g) {

      g.setColor(getBackground());
      g.fillRect(0, 0, size().width, size().height);
      g.setColor(Color.white);
      g.setFont(Fonts.tinyFont);

      y = startY;
      // Holding the queue's lock keeps the scroller from removing a line during the loop.
      synchronized (queue) {
        for (int i = 0; i < queue.size(); i++) {
          g.drawString((String)queue.elementAt(i), x, y);
          y += yIncr;
        }
      }


  } // end method paint
}
