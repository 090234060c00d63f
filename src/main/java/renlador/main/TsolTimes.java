/*
 * Keeps one direction's remaining departures in order and hands out the next one, discarding
 * passed entries as it goes.
 */
package renlador.main;

import renlador.utils.Date;

import java.util.Vector;


class TsolTimes {

  private Vector times;
  private TsolTime next;

  public TsolTimes(Vector v) {
    times = v;
  }

  /**
   * Removes entries strictly earlier than now and keeps one equal to now; once every entry is
   * removed it returns null and size() becomes 0.
   */
  public TsolTime getNext(TsolTime now) {

    if(times == null || times.size() <= 0)
      return null;

    next = (TsolTime) times.firstElement();
    while(now.after(next) && times.size() > 0) {
      times.removeElementAt(0);
      if(times.size() > 0)
	next = (TsolTime) times.firstElement();
    }
    if(now.after(next))
      return null;
    return next;

  }

  public TsolTime getNext(Date date) {
    return getNext(new TsolTime(date));
  }
    
  public int size() {
    return times.size();
  }

}
