package renlador.manif;

import renlador.utils.Appletlike;
import renlador.utils.Manif;
import renlador.utils.ManifVector;
import renlador.utils.ScrollingPaper;


class ManifPaper extends ScrollingPaper implements Runnable {

  private static final String id = "manifPaper";
  private static final String statusText = "Here are the events";
  private Thread updater;
  private Interval currentInterval = new Interval(Interval.ALL);
  private Fac currentFac = new Fac(Fac.ALL);

  ManifPaper(Appletlike app) {

    super(id, statusText, app);

  }

  void update(Interval i) {

    currentInterval = i;
    update();

  }

  void update(Fac f) {

    currentFac = f;
    update();

  }

  /**
   * Each filter change restarts the worker, and only the latest selection gets laid out.
   */
  synchronized void update() {

    if(updater != null)
      updater.interrupt();

    updater = new Thread(this);
    updater.start();

  }

  public synchronized void stop() {

    if(updater != null)
      updater.interrupt();
    updater = null;

  }

  public void run() {

    // Blocks until the event data has arrived.
    while(theData == null)
      try { Thread.sleep(1000); }
        catch(InterruptedException e) { }

    int first;
    int last;

    final ManifVector vector = new ManifVector(theData.toVector());
    // ALL skips the search and takes the whole list.
    if(currentInterval.getInterval() == Interval.ALL) {
      first = 0;
      last = vector.size() - 1;
    }
    else {

      first = searchFirst(currentInterval, vector);
      last = searchLast(currentInterval, vector, first);

    }

    synchronized(this) {

      // A selection that a newer one or stop() has replaced lays out nothing.
      if(updater != Thread.currentThread())
        return;

      // A faculty filter rebuilds the pages line by line. Without one, the searched range is shown
      // as it is.
      if(currentFac.getFac() != Fac.ALL) {

        clearPages();

        for(int i = first; i <= last; i++) {
          final Manif m = vector.elementAt(i);
          if(currentFac.includes(m))
            addLine(m);
        }

      }

      else {

        setDataRange(theData, first, last);

      }

      repaint();

    }

  }

  // binary search for the first event inside the interval, -1 if none
  private int searchFirst(Interval interval, ManifVector vector) {

    // The events must be sorted by start date. Keeping last at mid on a match narrows the range to
    // the leftmost match.
    int first = 0;
    int last = vector.size() - 1;
    int mid = 0;
    Manif middle = null;

    while(last > first) {
      mid = (first + last) / 2;
      middle = vector.elementAt(mid);
      if(interval.includes(middle))
        last = mid;
      else if(interval.after(middle))
        first = mid + 1;
      else
        last = mid - 1;
    }

    // When the loop ends with first past last, middle keeps the last probe; an empty list leaves
    // it null.
    if(first == last) {
      mid = first;
      middle = vector.elementAt(first);
    }

    if(middle != null && interval.includes(middle))
      return mid;

    return -1;

  }

  // binary search for the last event inside the interval, starting from the first one found
  private int searchLast(Interval interval, ManifVector vector, int first) {

    int mid;
    int last;
    Manif middle;

    last = vector.size() - 1;
    mid = 0;
    if(first >= 0) {

      while(last > first) {
        // Rounding up makes first = mid always advance, so the loop ends. For example, first 4 and
        // last 5 gives mid 5.
        mid = (first + last + 1) / 2;
        middle = vector.elementAt(mid);
        if(interval.includes(middle))
          first = mid;
        else if(interval.after(middle))
          first = mid + 1;
        else
          last = mid - 1;
      }

      if(first == last)
        mid = first;

    }
    else {
      // With no first match, the returned index is below first, so the range from first to last is
      // empty.
      mid = first - 1;
    }

    return mid;

  }

}
