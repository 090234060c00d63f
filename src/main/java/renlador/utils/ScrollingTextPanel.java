package renlador.utils;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A panel that scroll its text.
 *
 */
public class ScrollingTextPanel extends IdPanel implements Runnable {
    private String text;
    // scroller attributes
    private int step;
    private int delay;
    // rendering attributes
    private Font textFont;
    private Color textColor;
    private Color highlightColor;                // if null, there is no highlight

    private volatile Thread scroller;
    private int x;
    private int y;
    private int textWidth;
    private boolean scrolling;
    private Image offscreenImg;
    private Graphics offscreenG;

    public ScrollingTextPanel(String id, String status, Appletlike app) {
        this(id, status, "", app);          // FIXME: hard coded
    }

    public ScrollingTextPanel(String id, String status, String text, Appletlike app) {
        this(id, status, text, 3, 50, Color.white, new Font("Dialog", Font.PLAIN, 18), Color.black, app);
    }

    public ScrollingTextPanel(String id, String status, String text, int step, int delay,
                              Color textColor, Font textFont, Color bgColor, Appletlike app) {
        super(id, status, app);
        this.text = text;
        this.step = step;
        this.delay = delay;
        this.textFont = textFont;
        this.textColor = textColor;
        setBackground(bgColor);
        setForeground(textColor);
    }

    public void setText(String text) {
        this.text = text;
        FontMetrics fm = getFontMetrics(textFont);
        int fontHeight = fm.getAscent() + fm.getDescent();
        if (text != null) {
            textWidth = fm.stringWidth(text);
        } else {
            textWidth = 0;
        }
        // The baseline sits halfway down, plus half the font height, so the text is roughly
        // centred vertically. For example, a height of 40 and an ascent plus descent of 22 give y
        // = 31.
        y = (size().height + fontHeight) / 2;
        // Text narrower than the panel is drawn still at x = 0. Wider text starts at mid-panel and
        // scrolls.
        if (textWidth < size().width) {
            // text fits into window
            x = 0;
            scrolling = false;
            stop();
            repaint();
        } else {
            // text does not fit into window
            x = size().width / 2;
            // scrolling must be true before start(), which creates no thread otherwise.
            scrolling = true;
            start();
        }
    }

    /**
     * Copies the text, position, scrolling and linked set attributes of <code>other</code>.
     */
    public void setText(ScrollingTextPanel other) {
        // Only these fields are copied. The baseline y, the font and the colours stay as they were
        // on this panel.
        this.text = other.text;
        this.x = other.x;
        this.scrolling = other.scrolling;
        this.textWidth = other.textWidth;
        setNext(other.getNext());
        if (scrolling) {
            start();
        } else {
            stop();
            repaint();
        }
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
        setForeground(textColor);
    }

    public void setHighlight(Color highlightColor) {
        this.highlightColor = highlightColor;
    }


    public void setBackground(String bckName, int transparency) {
        super.setBackground(bckName, transparency);
    }

    /**
     * Starts the scrolling thread.
     */
    public void start() {
        // A second call while a thread exists does nothing, so there is never more than one
        // scroller per panel.
        if ((scroller == null) && (scrolling)) {
            scroller = new Thread(this);
            scroller.start();
        }
    }

    /**
     * Stops the scrolling thread.
     */
    public void stop() {
        if (scroller != null) {
            scroller.interrupt();
            // Clearing the field is what ends the run() loop.
            scroller = null;
        }
    }

    /**
     * Execute a stopable loop that repaints every <code>delay</code> milliseconds the text in <code>step</code>
     * size steps.
     */
    public void run() {
        // Loops until stop() sets scroller to null or a later start() replaces it.
        while (scroller == Thread.currentThread()) {
            repaint();
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // empty
            }
            x = x - step;
            // FIXME: improve border management
            if (x < -1 * textWidth) {
                x = x + textWidth + 100;
            }
        }
    }

    public boolean mouseEnter(Event e, int x, int y) {
        if (highlightColor != null) {
            setForeground(highlightColor);
            repaint();
        }
        return super.mouseEnter(e, x, y);
    }

    public boolean mouseExit(Event e, int x, int y) {
        // Restores the colour set by setTextColor or the constructor, whether or not a highlight
        // was applied.
        if (textColor != null) {
            setForeground(textColor);           // restore unhighlighted text
            repaint();
        }
        return super.mouseExit(e, x, y);
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setFont(textFont);
        g.setColor(getForeground());
        if (text != null) {
            g.drawString(text, x, y);
            if (scrolling) {
                // The second copy follows after a 100 pixel gap, the same gap run() uses to wrap.
                // It is drawn only once that position falls inside the panel. For example, a width
                // of 400 and textWidth 500 draw it when x < -200.
                if (x < size().width - textWidth - 100) {
                    g.drawString(text, x + textWidth + 100, y);
                }
            }
        }
    }

    /**
     * This update method uses an offscreen image
     */
    public void update(Graphics g) {
        // The buffer is created on the first update at the size the panel has then. After that,
        // each frame is cleared and painted off screen, then copied in one drawImage.
        if (offscreenG == null) {
            offscreenImg = createImage(size().width, size().height);
            offscreenG = offscreenImg.getGraphics();
        }
        offscreenG.setColor(getBackground());
        offscreenG.fillRect(0, 0, size().width, size().height);
        paint(offscreenG);
        g.drawImage(offscreenImg, 0, 0, this);
    }

}
