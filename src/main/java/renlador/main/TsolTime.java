/*
 * Holds a time of day as seconds since midnight, along with the digits of its minutes and seconds.
 * It compares and subtracts such times, parses one per line from a schedule file, and draws
 * minutes and seconds as images. The empty constructor serves only as the reader passed to
 * getData, and read returns fresh instances.
 */
package renlador.main;

import renlador.utils.Date;
import renlador.utils.Literate;
import renlador.utils.Scaler;

import java.awt.Graphics;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.IOException;


class TsolTime implements Literate {

  private int hour;
  private int minute;
  private int second;

  /**
   * Equals h*3600 + m*60 + s; comparisons and subtraction use only this.
   */
  private int value;

  private int min1;
  private int min2;
  private int sec1;
  private int sec2;

  private int xIncr1 = Scaler.scale(15);
  private int xIncr2 = Scaler.scale(30);
  private int xIncr3 = Scaler.scale(40);
  private int xIncr4 = Scaler.scale(55);
  private int xIncr5 = Scaler.scale(73);

  private String line;

  private TsolTime(int h, int m, int s, int v) {

    hour = h;
    minute = m;
    second = s;

    value = v;

    min1 = minute / 10;
    min2 = minute % 10;
    sec1 = second / 10;
    sec2 = second % 10;

  }

  public TsolTime(int h, int m, int s) {
    this(h, m, s, secondValue(h, m, s));
  }

  private static int secondValue(int h, int m, int s) {
    return (h * 3600) + (m * 60) + s;
  }

  public TsolTime(int h, int m) {
    this(h, m, 0);
  }

  /**
   * For example, 220 gives 0 h, 3 min and 40 s.
   */
  public TsolTime(int v) {
    this(v / 3600, (v % 3600) / 60, (v % 3600) % 60, v);
  }

  public TsolTime(Date d) {
    this(d.getHours(), d.getMinutes(), d.getSeconds());
  }

  public TsolTime() {
  }

  public boolean before(TsolTime target) {
    if(value >= target.value)
      return false;
    return true;
  }

  public boolean after(TsolTime target) {
    if(value <= target.value)
      return false;
    return true;
  }

  /**
   * For example, 8:05:00 (29100) minus 8:03:20 (28880) gives 220, drawn as 03 min 40 s.
   */
  public TsolTime minus(TsolTime target) {
    return new TsolTime(value - target.value);
  }

  public TsolTime minus(Date date) {
    return minus(new TsolTime(date));
  }

  public Object read(DataInputStream d) throws IOException {

    // Hours come from the first two characters and minutes from the fourth onward, so "07:45"
    // gives 7:45:00; end of stream returns null, and text that is not a number makes parseInt
    // throw NumberFormatException.
    line = d.readLine();
    if(line != null)
      return new TsolTime(Integer.parseInt(line.substring(0, 2)), 
	                  Integer.parseInt(line.substring(3)));
    return null;
  }

  public String toString() {
    return "TsolTime[" + hour + ":" + minute + ":" + second + "]";
  }

  /**
   * Hours are not drawn, so only differences under an hour display fully.
   */
  public void paint(Graphics g, int x, int y, TsolNumImages ti, ImageObserver o) {
    
    g.drawImage(ti.getDigit(min1), x          , y, o);
    g.drawImage(ti.getDigit(min2), x + xIncr1, y, o);
    g.drawImage(ti.getMinutes(),   x + xIncr2, y, o);
    g.drawImage(ti.getDigit(sec1), x + xIncr3, y, o);
    g.drawImage(ti.getDigit(sec2), x + xIncr4, y, o);
    g.drawImage(ti.getSeconds(),   x + xIncr5, y, o);

  }

}
