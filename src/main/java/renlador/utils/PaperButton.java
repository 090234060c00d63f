/*
 * An image drawn at a fixed rectangle, with a hit test so a panel can react when a click lands on
 * it.
 */
package renlador.utils;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

class PaperButton {
    Image theImage;
    Rectangle placement;

    PaperButton(Image theImage, Rectangle placement) {
	this.theImage = theImage;
	this.placement = placement;
    }

    public boolean inside(int x, int y) {
	return placement.inside(x, y);
    }

    public void paint(Graphics g, ImageObserver app) {
	g.drawImage(theImage, placement.x, placement.y, app);
    }
}
