/*
 * Shows countdowns to the next metro towards Lausanne and towards Renens, drawn as minute and
 * second digits over a background image. The constructor requests the exceptions file, and its
 * arrival starts loading the Lausanne schedule, whose arrival in turn requests the Renens one. A
 * thread ticking once per second recomputes both countdowns from the clock and repaints only the
 * digit area. It hides the panel while schedules are missing or both departures are over an hour
 * away, and when every departure has passed it waits an hour and reloads.
 */
package renlador.main;

import renlador.utils.Date;
import renlador.utils.IdPanel;
import renlador.utils.SuperPanel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;

class TsolPanel extends SuperPanel implements Runnable {

  private static final Rectangle placement =
    new Rectangle(768, 433, 256, 148);
  private static final String id = "TsolPanel";
  private static final String statusText = "Time until the next metro";
  private static final String imagePath = "pdg/";
  private static final String dataPath = "TSOL/";
  private static final String bgFile = imagePath + "fond_tsol.gif";
  private static final String tsolExceptionsFile = dataPath + "exceptions";
  private static final int SUNDAY = 0;
  private static final int SATURDAY = 6;

  /**
   * Countdowns that are not above one minute are drawn with red digits.
   */
  private TsolTime redTime;
  /**
   * One hour: longer countdowns are not drawn, because only two minute digits exist.
   */
  private TsolTime tooLong;
  private TsolNumImages redNums;
  private TsolNumImages whiteNums;

  private Thread updater;

  private TsolTime nextLausanne;
  private TsolTime nextRenens;

  private TsolExceptions exceptions;
  private TsolTimes lausanneTimes;
  private TsolTimes renensTimes;

  private Image offscreenImg;
  private Graphics offscreenG;
  private boolean smallRepaint;

  private final int x = IdPanel.scale(155);
  private final int y1 = IdPanel.scale(59);
  private final int y2 = IdPanel.scale(108);

  /**
   * Covers both countdown rows and is used to limit the repaint on each tick.
   */
  private Rectangle clip = new Rectangle(
    x,
    y1,
    IdPanel.scale(90),
    IdPanel.scale(75));

  /**
   * Stays true from construction until the Renens schedule arrives, so the run loop does not start
   * a second reload while one is pending.
   */
  private boolean reloading;

  TsolPanel(SuperPanel below) {

    super(id, statusText, below);
    reshape(placement);

    setBackground(bgFile, 0);

    redNums = new TsolNumImages(imagePath, "red", 1, this);
    whiteNums = new TsolNumImages(imagePath, "white", 1, this);

    redTime = new TsolTime(0, 1, 0);

    tooLong = new TsolTime(1, 0, 0);

    getData(tsolExceptionsFile, new TsolException(), this);

    reloading = true;

  }

  public void start() {
    if(updater == null) {
	updater = new Thread(this);
	updater.setPriority(9);
	updater.start();
    }
  }
  public void stop() {
    if(updater != null)
	updater.stop();
      updater = null;
  }

  public void run() {

    // Starting at 0 makes the first pass jump to the current time; later passes aim one second
    // past the previous target, for example 10000 then 11000 ms even if the work took 300 ms.
    long now = 0;
    while(updater != null) {

      // tick once per second, catching up if we fell behind
      now += 1000;
      long currentTime = System.currentTimeMillis();
      if(now < currentTime)
	now = currentTime;

      if(lausanneTimes == null || renensTimes == null ||
	 (lausanneTimes.size() == 0 && renensTimes.size() == 0)) {

	hide();

	// no departures left for today: wait an hour, then reload the schedules
	if(renensTimes != null && renensTimes.size() == 0 && !reloading) {
	  reloading = true;
	  try { Thread.sleep(60 * 60 * 1000); } catch(InterruptedException e) { }
	  update();
	}
	
      } else {

	// Hidden only when both countdowns exceed an hour; if either is null the panel stays shown.
	if(nextLausanne != null && nextRenens != null &&
	   nextLausanne.after(tooLong) && nextRenens.after(tooLong))
	  hide();
	else
	  show();

	// getNext drops departures earlier than now, so both lists shrink through the day.
	final TsolTime time = new TsolTime(new Date());

	TsolTime next = lausanneTimes.getNext(time);
	if(next != null)
	  nextLausanne = next.minus(time);
	else
	  nextLausanne = null;

	next = renensTimes.getNext(time);
	if(next != null)
	  nextRenens = next.minus(time);
	else
	  nextRenens = null;
	
	// Makes the next paint clip to the digit area instead of redrawing the whole panel.
	smallRepaint = true;
	repaint();
      }

      long delay = now - System.currentTimeMillis();
      if(delay > 0)
	try { Thread.sleep(delay); }
	  catch(InterruptedException e) { }

    }
  }

  /**
   * Dispatches on the first element's type: the exceptions file yields TsolException items and
   * schedule files yield TsolTime items; an empty vector makes firstElement throw
   * NoSuchElementException.
   */
  public void update(Vector v) {
    if(v.firstElement() instanceof TsolException)
      update(new TsolExceptions(v));
    else if(v.firstElement() instanceof TsolTime)
      update(new TsolTimes(v));
    else
      System.err.println("TsolPanel: ERROR--updated with " + v);
  }

  public void update(TsolExceptions x) {
    exceptions = x;
    update();
  }
  /**
   * Clearing both lists hides the panel meanwhile and makes update(TsolTimes) treat the next
   * arrival as Lausanne.
   */
  public void update() {
    lausanneTimes = null;
    renensTimes = null;
    getLausanneTimes();
  }
  public void update(TsolTimes x) {
    // The first arrival fills Lausanne and only then requests Renens, so the two requests never
    // overlap.
    if(lausanneTimes == null) {
      lausanneTimes = x;
      getRenensTimes();
      return;
    }
    renensTimes = x;
    reloading = false;
  }

  private void getLausanneTimes() {

    getData(dataPath + getBaseFile() + "Lausanne", new TsolTime(), this);

  }

  private void getRenensTimes() {
    
    getData(dataPath + getBaseFile() + "Renens", new TsolTime(), this);

  }


  /**
   * Needs exceptions to be set, and update() is reached only after the exceptions file arrived.
   * Exception dates and Sundays pick "dimanches", Saturdays "samedis", other days "semaine"; a
   * Saturday listed as an exception gets "dimanches".
   */
  private String getBaseFile() {

    final Date today = new Date();

    if(exceptions.contains(today) || today.getDay() == SUNDAY)
      return "dimanches";
    if(today.getDay() == SATURDAY)
      return "samedis";
    return "semaine";

  }



  public void paint(Graphics g) {

    super.paint(g);

    if(smallRepaint) {
      smallRepaint = false;
      g.clipRect(clip.x, clip.y, clip.width, clip.height);
    }

    // For example, 45 s left is not after redTime (60 s), so it is drawn red, while 90 s is drawn
    // white.
    if(nextLausanne != null && nextLausanne.before(tooLong)) {
      if(nextLausanne.after(redTime)) {
	nextLausanne.paint(g, x, y1, whiteNums, this);
      } else {
	nextLausanne.paint(g, x, y1, redNums, this);
      }
    }

    if(nextRenens != null && nextRenens.before(tooLong)) {
      if(nextRenens.after(redTime)) {
	nextRenens.paint(g, x, y2, whiteNums, this);
      } else {
	nextRenens.paint(g, x, y2, redNums, this);
      }
    }

  }

  public void update(Graphics g) {
    
    // The offscreen buffer is made once, at the panel's size on the first update; painting into it
    // and then copying avoids flicker.
    if(offscreenG == null) {
	offscreenImg = createImage(size().width, size().height);
	offscreenG = offscreenImg.getGraphics();
    }
    paint(offscreenG);
    g.drawImage(offscreenImg, 0, 0, this);
    
  }
  
}
