package renlador.utils;

/**
 * Date derived from java.util.Date is used to allow the system to specify a
 * "false" current date. New Dates created without arguments use that
 * date together with the real current time of day.
 */
public class Date extends java.util.Date {
  private static java.util.Date currentDate = new java.util.Date();
  /**
   * Today's date at midnight, taken when the class loads. setCurrent replaces it.
   */
  private static java.util.Date current = new java.util.Date(currentDate.getYear(),
								 currentDate.getMonth(),
								 currentDate.getDate());
  private static boolean real = true;

  public Date() {
    // Starts from the chosen day, then copies in the real time of day. A false date of 1 March
    // with the clock at 14:05:09 gives 1 March 14:05:09.
    super(current.getTime());
    // Fill in current hour, min, sec.
    java.util.Date now = new java.util.Date();
    setHours(now.getHours());
    setMinutes(now.getMinutes());
    setSeconds(now.getSeconds());
  }

  public Date(int year, int month, int date) {
    super(year, month, date);
  }
  
  public Date(int year, int month, int date, int hrs, int min) {
    super(year, month, date, hrs, min);
  }

  public Date(int year, int month, int date, int hrs, int min, int sec) {
    super(year, month, date, hrs, min, sec);
  }

  public Date(String dateString) {
    super(dateString);
  }

  public static void setCurrent(int year, int month, int date) {
    // Takes the full year and a 1-based month.
    current = new java.util.Date(year-1900, month-1, date);
    // Any call marks the date as false, even one that matches today.
    real = false;
  }

  public static boolean realDate() {
    return real;
  }
  
  public int getHours() {
    // Midnight is reported as 24 instead of 0.
    int hours = super.getHours();
    // For example, 00:30 reports 24 hours. setHours() still takes 0 for midnight.
    return (hours == 0 ? 24 : hours);
  }

}
