package renlador.utils;

import java.applet.Applet;
import java.util.Enumeration;
import java.util.Vector;

/**
 * DataLoader starts one DataLoaderThread per requested data file.
 * <p>If no reader is given, the file is read line by line; otherwise
 * each object is read directly from the stream via the
 * read(DataInputStream) method of the reader.
 */
public class DataLoader {
  private Applet app;
  private Appletlike applike;
  private Vector threadList;
  /**
   * Set by start(). Requests made before then are only queued, and they start when start() runs.
   */
  private boolean startThreads;

  public DataLoader(Applet app, Appletlike applike) {
    this.app = app;
    this.applike = applike;
    threadList = new Vector();
  }

  public synchronized void start() {
    DataLoaderThread thread;
    for (Enumeration e = threadList.elements();  e.hasMoreElements(); ) {
      thread = (DataLoaderThread)e.nextElement();
      // Only threads not yet running are started, and running ones are left alone.
      if (thread != null && !thread.isAlive()) {
        thread.start();
      }
    }
    startThreads = true;
  }

  public synchronized void stop() {
    startThreads = false;
    DataLoaderThread thread;
    for (Enumeration e = threadList.elements();  e.hasMoreElements(); ) {
      thread = (DataLoaderThread)e.nextElement();
      if (thread != null && thread.isAlive()) {
        thread.stop();
        // A stopped thread cannot run again: a fresh one takes its place, and start() runs it.
        threadList.setElementAt(new DataLoaderThread(thread), threadList.indexOf(thread));
      }
    }
  }

  public synchronized void getData(String filename, Literate reader,
                                   Appletlike requester) {
    // The thread name is the requester id plus the current list size. For example, id "T" with two
    // pending loads gives "T2".
    Thread thread = new DataLoaderThread(this, requester.getId() +
                                         threadList.size(), filename,
                                         reader, requester, app);
    threadList.addElement(thread);
    if (startThreads) thread.start();
  }

  public synchronized void getData(String filename, Appletlike requester) {
    Thread thread = new DataLoaderThread(this, requester.getId() +
                                         threadList.size(), filename,
                                         requester, app);
    threadList.addElement(thread);
    if (startThreads) thread.start();
  }

  /**
   * Called by each thread when it ends, whether it read the file or failed. The message appears
   * once the last pending load is gone.
   */
  synchronized void removeThread(DataLoaderThread thread) {
    threadList.removeElement(thread);
    if (threadList.size() == 0) {
      applike.initMessage("Finished reading data.");
    }
  }
  
  public boolean finished() {
    // Also true before any request has been made.
    return threadList.size() == 0;
  }
}
