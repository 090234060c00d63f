/*
 * Draws one line of text at the panel's left edge in its own font. While the mouse is over it, the
 * text turns the highlight colour (red by default), but only if another panel is linked through
 * getNext(). Metrics and baseline come from the first setText or any setFont call, and paint
 * clears the background before the overridable paintText.
 */
package renlador.utils;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A panel which contains a simple string of non scrolling text.
 *
 */
public class TextPanel extends IdPanel {
    private Font textFont;
    private Color textColor = Color.white;
    private Color highlightColor = Color.red;

    protected String text;
    protected int y;
    protected FontMetrics metrics;

    public TextPanel(String id, String status, Appletlike app) {
        super(id, status, app);
        setForeground(textColor);
        textFont = Fonts.bigFont;
    }

    public void setFont(Font f) {
        textFont = f;
        setMetrics();
    }

    protected void setMetrics() {
        metrics = getFontMetrics(textFont);
        // The baseline sits just above the lowest descent, using the height at this moment: a
        // 25-pixel-high panel with a max descent of 5 draws at y = 20.
        y = size().height - metrics.getMaxDescent();
    }

    public void setColor(Color c) {
        textColor = c;
        setForeground(c);
    }

    public void setHighlight(Color c) {
        highlightColor = c;
    }

    public void setText(String t) {
        text = t;
        // Metrics are computed once here; later size changes keep the old baseline until setFont
        // is called.
        if (metrics == null) {
            setMetrics();
        }
        repaint();
    }

    public String getText() {
        return text;
    }

    public boolean mouseEnter(Event e, int x, int y) {
        if (getNext() != null) {
            setForeground(highlightColor);
            repaint();
        }
        return super.mouseEnter(e, x, y);
    }

    public boolean mouseExit(Event e, int x, int y) {
        if (getNext() != null) {
            setForeground(textColor);           // restore unhighlighted text
            repaint();
        }
        return super.mouseExit(e, x, y);
    }

    public void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, size().width, size().height);

        super.paint(g);
        g.setFont(textFont);
        g.setColor(getForeground());
        paintText(g);
    }

    protected void paintText(Graphics g) {
        if (text != null) {
            g.drawString(text, 0, y);
        }
    }
}
