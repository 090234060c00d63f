/*
 * Keeps one global scale factor and turns pixel values into scaled, rounded integers and
 * Rectangles.
 */
package renlador.utils;

import java.awt.Rectangle;

public class Scaler {
    private static float scale = 1.0f;
    
    public final static int scale(int value) { 
	// Rounds to the nearest integer. With scale 1.5, 15 becomes 22.5, which rounds to 23.
	return Math.round(value * scale); 
    }
    
    public final static Rectangle scale(int x, int y, int width, int height) {
	return new Rectangle(scale(x), scale(y), scale(width), scale(height));
    }
    
    public final static Rectangle scale(Rectangle r) {
	return new Rectangle(scale(r.x), scale(r.y), scale(r.width), scale(r.height));
    }
    
    /**
     * Changes only later calls. Values already computed, such as static layout fields, keep the
     * old scale.
     */
    public static void setScale(float newScale) {
	scale = newScale;
    }
    
    public static float getScale() {
	return scale;
    }
}
