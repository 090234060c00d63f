/*
 * Shows one line of text, and when the text is wider than the panel it scrolls left on a
 * background thread. Each tick moves the text by step pixels, waits about delay milliseconds, then
 * repaints. A second copy is drawn space pixels behind the first so the loop looks continuous.
 * Painting is double-buffered.
 */
package renlador.utils;

import java.awt.Graphics;
import java.awt.Image;

public class ScrollingPanel extends TextPanel implements Runnable {
    protected int step = 2;
    protected int delay = 33;
    protected int space = scale(100); 

    /**
     * The run loop keeps going only while this field refers to its own thread, so clearing or
     * replacing it ends the loop.
     */
    protected volatile Thread scroller;

    protected int x;
    protected int textWidth;

    protected boolean scrolling;
    /**
     * offScreen is the x at which the text has fully left on the left side, and fullWidth is one
     * loop period, the text plus the gap.
     */
    protected int offScreen;
    protected int fullWidth;
    
    // double-buffering
    private Image offscreenImg;
    private Graphics offscreenG;

    public ScrollingPanel(String id, String statusText, Appletlike app) {
	super(id, statusText, app);
    }

    public void setSpeed(int step, int delay) {
        // Both values are scaled, including the delay in milliseconds.
        this.step = scale(step);
	this.delay = scale(delay);
    }

    public void setSpace(int space) {
        this.space = scale(space);
	// Recomputes the period from the current textWidth.
	setFullWidth();
    }

    public void setText(String text) {
        // Stops any running scroller before the text and its measurements change.
        stop();
        super.setText(text);

        if (text != null) {
            // The width is measured with the panel's font metrics and compared with the panel's
            // current width.
            textWidth = metrics.stringWidth(text);
            if (textWidth < size().width) {
                x = 0;
                scrolling = false;
            } else {
                // too wide to fit: scroll it, starting from the middle
                x = size().width / 2;
                setOffScreen();
		setFullWidth();
                scrolling = true;
                // start does nothing if the panel is not showing yet.
                start();
            }
        }
    }
    protected void setOffScreen() {
        offScreen = -1 * textWidth;
    }

    protected void setFullWidth() {
	fullWidth = textWidth + space;
    }
    
    public void setText(ScrollingPanel data) {
       // Copies the other panel's scroll state, so the text continues from the same position.
       text = data.text;
       x = data.x;
       scrolling = data.scrolling;
       textWidth = data.textWidth;
       offScreen = data.offScreen;
       fullWidth = data.fullWidth;
       setNext(data.getNext());

       if (scrolling) {
         start();
       } else {
         stop();
         repaint();
       }
    } 
    

    public void start() {
        // A thread starts only if none is running, the text needs scrolling, and the panel is on
        // screen.
        if (scroller == null && scrolling && isShowing()) {
            scroller = new Thread(this);
            scroller.start();
        }
    }

    public void stop() {
        if (scroller != null) {
            // The interrupt wakes a sleeping loop so it rechecks scroller and exits.
            scroller.interrupt();
        }
        scroller = null;
    }

    public void run() {
        long tm = 0;

        // Ends when stop() clears scroller or a later start() replaces it.
        while (scroller == Thread.currentThread()) {

            // tm is the next target time. It starts at 0, so the first pass resets it to now. It
            // is also reset after falling behind, which keeps the loop from firing a burst of
            // catch-up ticks.
            tm += delay;

            long cur = System.currentTimeMillis();

            if (tm < cur) {
                tm = cur;
            }

            step();
            repaint();
	    
            try {
	        // Sleeps only for what is left until the target time, never a negative amount.
	        Thread.sleep(Math.max(0, tm - System.currentTimeMillis()));
            } catch (InterruptedException e) {
            }
        }
    }

    protected void step() {
        // With textWidth 600 and space 100, offScreen is -600 and fullWidth is 700, so x = -601
        // wraps to 99.
        x -= step;
        if (x < offScreen) {
		x += fullWidth;
        }
    }

    protected void paintText(Graphics g) {
       if (text != null) {
          g.drawString(text, x, y);

          // The second copy is drawn once the gap's end, x + fullWidth, is inside the panel. With
          // width 470 and fullWidth 700 that happens when x < -230.
          if (scrolling && x < size().width - fullWidth) {
              g.drawString(text, x + textWidth + space, y);
           }
       }
    }
    
    public void update(Graphics g) {
	// Each instance has its own buffer, created on the first update at the panel's size at that
	// time.
	if (offscreenG == null) {
	    offscreenImg = createImage(size().width, size().height);
	    offscreenG = offscreenImg.getGraphics();
	}
	paint(offscreenG);
	g.drawImage(offscreenImg, 0, 0, this);
    }
    
}
