package renlador.utils;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * Panel that cycles through images on its own thread. A click toggles the animation, unless a next
 * panel is set.
 */
public class AnimatedPanel extends IdPanel implements Runnable {
  private Thread animation;
  private int beginDelay, delay;
  private Image[] frames;
  private int currentFrame;
  protected Image currentFrameImage;
  private int frameCount;
  private MediaTracker tracker;

  public AnimatedPanel(String id, String statusText, int beginDelay,
                       int delay, Appletlike app) {
    super(id, statusText, app);
    this.beginDelay = beginDelay;
    this.delay = delay;
    tracker = new MediaTracker(this);
  }

  public void setFrames(Image[] frames) {
    this.frames = frames;
    if (frames != null) {
      frameCount = frames.length;
      for (int i = 0;  i < frameCount;  i++) {
        // Each frame's tracker ID equals its index, so run() can wait for the frames in order.
        tracker.addImage(frames[i], i);
      }
    }
    else {
      frameCount = 0;
      currentFrameImage = null;
      repaint();
    }
  }

  public void setFrames(String prefix, int frameCount) {
    this.frameCount = frameCount;
    frames = new Image[frameCount];
    // Files are numbered from 1 (prefix1.gif, prefix2.gif, ...), but they are stored and tracked
    // from index 0.
    for (int i = 1;i <= frameCount; i++) {
      frames[i-1] = app.getImage(prefix+i+".gif", i);
      tracker.addImage(frames[i-1], i-1);
    }
  }

  public void start() {
    // With no frames nothing is shown and no thread starts.
    if (frameCount > 0) {
      currentFrame = 0;
      currentFrameImage = frames[currentFrame];
      repaint();

      // Calling start() while already running only rewinds to the first frame. It never starts a
      // second thread.
      if (animation == null) {
        animation = new Thread(this);
        animation.start();
      }
    }
  }

  public void stop() {
    if (animation != null && animation.isAlive()) {
      animation.stop();
    }
    animation = null;
  }

  public void run() {
    try {
      // Waits until every frame has loaded before animating. If interrupted, animation goes ahead
      // anyway.
      for (int i = 0;  i < frameCount;  i++) {
        tracker.waitForID(i);
        Thread.yield();
      }
    }
    catch (InterruptedException e) {
    }
    
    // Runs until stop() clears the field.
    while (animation != null) {
      animate();
    }
  }

  /**
   * Plays one full cycle of the frames; the first frame is held longer
   * by the extra begin delay.
   */
  protected void animate() {
    do {
      repaint();
      int frameDelay;
      // For example, delay 100 and beginDelay 900 hold the first frame for 1000 ms.
      if (currentFrame == 0) {
        frameDelay = delay+beginDelay;
      }
      else {
        frameDelay = delay;
      }
      try {
        Thread.sleep(frameDelay);
      }
      catch (InterruptedException e) {
      }

      // Wraps to the start after the last frame, so with 3 frames the order is 0, 1, 2, 0.
      if (currentFrame+1 < frameCount) {
        currentFrame++;
      }
      else {
        currentFrame = 0;
      }
      
      currentFrameImage = frames[currentFrame];
    } while (currentFrame != 0);
  }

  public void paint(Graphics g) {
    if (currentFrameImage != null) {
      g.drawImage(currentFrameImage, 0, 0, this);
    }
  }

  public boolean mouseDown(Event e, int x, int y) {
    // If we have a "next" panel associated with this AnimatedPanel, then
    // assume that the click indicates we should go to that panel, and let
    // the superclass's mouseDown() handle it.
    if (getNext() != null)
      return super.mouseDown(e, x, y);

    // If no "next" panel, then clicking on it toggles the animation.
    if (animation != null) 
      stop();
    else
      start();
    return true;
  }
}
