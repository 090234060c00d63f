package renlador.utils;

import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * <code>DataLoaderThread</code> reads a file relative to the applet's
 * document base, either line by line or with a reader object that
 * implements Literate.
 * It passes the Vector of all objects read to the update() method of the
 * requester, or null if an error has occurred.
 * @see renlador.utils.Literate
 */
class DataLoaderThread extends Thread {
  private DataLoader loader;
  private String filename;
  private Literate reader;
  private Appletlike requester;
  private Applet app;
  private Vector retVector = new Vector();
	
  DataLoaderThread(DataLoader loader, String id, String filename, Literate reader, Appletlike requester, Applet app) {
     super(id);
     
     // Reader-based loads run one priority step below normal. Line-by-line loads run one step
     // above.
     setPriority(Thread.NORM_PRIORITY-1);
     this.loader = loader;
     this.filename = filename;
     this.reader = reader;
     this.requester = requester;
     this.app = app;
  }
	
  DataLoaderThread(DataLoader loader, String id, String filename, Appletlike requester, Applet app) {
     super(id);
     
     setPriority(Thread.NORM_PRIORITY+1);
     this.loader = loader;
     this.filename = filename;
     this.requester = requester;
     this.app = app;
  }

  /**
   * A fresh thread for the same load, to replace one that was stopped.
   */
  DataLoaderThread(DataLoaderThread stopped) {
     this(stopped.loader, stopped.getName(), stopped.filename, stopped.reader, stopped.requester, stopped.app);
     setPriority(stopped.getPriority());
  }

  public void run() {
    try {
      Object o;
      requester.initMessage("Opening data file: " + filename);
      // The filename is resolved against the applet's document base, so a relative name is read
      // from the page's directory.
      DataInputStream input = new DataInputStream(new BufferedInputStream(new URL(app.getDocumentBase(), filename).openStream()));

      // A null from the reader or from readLine() marks the end, so a null object can never be
      // collected.
      o = (reader != null ? reader.read(input) : input.readLine());
      while (o != null) {
        retVector.addElement(o);
        o = (reader != null ? reader.read(input) : input.readLine());
        // Yields after each object so other threads keep running during long reads.
        Thread.yield();
      }
      requester.initMessage("Finished reading: " + retVector.size() +
                        " objects from " + filename);
      input.close();
      // The requester gets the whole Vector only once reading is complete. On a caught error it
      // gets null instead.
      requester.update(retVector);
      // The normal path and both caught error paths deregister the thread so the loader can report
      // completion.
      loader.removeThread(this);
    }
    catch (MalformedURLException mue) {
      System.err.println("DataLoaderThread: ERROR -- bad URL, "+mue.getMessage());
      requester.update(null);
      loader.removeThread(this);
    }
    catch (IOException ioe) {
      System.err.println("DataLoaderThread: IO ERROR --, "+ioe.getMessage());
      requester.update(null);
      loader.removeThread(this);
    }
  }
  
  public String toString() {
    return "DataLoaderThread[" + filename + "]";
  }
}
