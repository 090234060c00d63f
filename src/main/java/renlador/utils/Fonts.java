/*
 * Three Dialog fonts whose sizes 18, 16 and 14 pass through Scaler.scale; the fields are public
 * and not final, so any code can replace them.
 */
package renlador.utils;

import java.awt.Font;

/**
 * Shared scaled fonts used for drawing text.
 *
 * @see java.awt.Font
 */
public class Fonts {
  public static Font bigFont = new Font("Dialog", Font.PLAIN,
                                        Scaler.scale(18));
  public static Font smallFont = new Font("Dialog", Font.BOLD,
                                          Scaler.scale(16));
  public static Font tinyFont = new Font("Dialog", Font.PLAIN,
                                         Scaler.scale(14));
}
