/*
 * Interface to the enclosing application, which panels call for status text, images, data loading,
 * cursor changes, resets and update notifications.
 */
package renlador.utils;

import java.awt.Image;

public interface Appletlike {
  public void showStatus(String s);
  public Image getImage(String f);
  public Image getImage(String f, int i);
  public void update(Object o);
  public String getId();
  public void getData(String f, Literate l, Appletlike a);
  public void getData(String f, Appletlike a);
  public void setCursor(int c);
  public void reset();
  public void initMessage(String s);
}
