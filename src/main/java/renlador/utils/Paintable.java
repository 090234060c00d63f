/*
 * Contract for anything that can draw itself at a given position.
 */
package renlador.utils;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

public interface Paintable {
    void paint(Graphics g, int x, int y, ImageObserver app);
}
