/*
 * Represents a period filter for events, relative to the day the object was created. includes
 * tells whether an event falls inside the period. before and after tell whether an event starts
 * past its end or ahead of its start, which ManifPaper's binary searches use to pick which half to
 * drop.
 */
package renlador.manif;

import renlador.utils.Date;
import renlador.utils.Manif;


class Interval {

  static final int TODAY = 0;
  static final int THISWEEK = 1;
  static final int NEXTWEEKS = 2;
  static final int ALL = 3;

  private int code;

  /**
   * All dates are fixed at construction, so an instance kept past midnight still uses the old day.
   */
  private Date now = new Date();
  /**
   * Drops the time of day; nextWeekDate lies eight days after it.
   */
  private Date currentDate = new Date(now.getYear(), now.getMonth(), now.getDate());
  private Date nextWeekDate = new Date(currentDate.getYear(), currentDate.getMonth(),
	  currentDate.getDate() + 8);

  Interval(int c) {
    code = c;
  }

  public int getInterval() {
    return code;
  }

  boolean includes(Manif m) {

    switch(code) {

      case TODAY:
           return m.sameDay(currentDate);

      case THISWEEK:
           return m.between(currentDate, nextWeekDate);

      case NEXTWEEKS:
           return m.onOrAfter(nextWeekDate);

      case ALL:
           return true;

	default:
           break;
        }

    return false;
  }

  /**
   * True when the event starts past the end of the period, sending the searches left; NEXTWEEKS
   * and ALL never report this.
   */
  boolean before(Manif m) {

    Date md = m.getStartDate();

    switch(code) {

      case TODAY:
           return !m.sameDay(currentDate) && currentDate.before(md);

      case THISWEEK:
           return nextWeekDate.before(md);

	default:
           break;
        }

    return false;
  }

  /**
   * True when the event starts before the period, sending the searches right; ALL never reports
   * this.
   */
  boolean after(Manif m) {

    Date md = m.getStartDate();

    switch(code) {

      case TODAY:
      case THISWEEK:
           return currentDate.after(md);

      case NEXTWEEKS:
           return nextWeekDate.after(md);

	default:
           break;
        }

    return false;
  }

  public String toString() {

    String c;

    switch(code) {
      case TODAY:
            c = "TODAY";
            break;
      case THISWEEK:
            c = "THISWEEK";
            break;
      case NEXTWEEKS:
            c = "NEXTWEEKS";
            break;
      case ALL:
            c = "ALL";
            break;
	default:
	    c = "UNKNOWN";
            break;
        }

    return "Interval[" + c + "]";

  }

}
