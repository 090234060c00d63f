package renlador.init;

import renlador.utils.Appletlike;
import renlador.utils.IdPanel;
import renlador.utils.SuperPanel;

import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * The "loading" screen of Renlador.
 */
public class InitPanel extends SuperPanel {
    public static final String id = "init";
    public static final String imagePath = "init/";
    private static final String statusText = "Initializing...";
    private static final String logoFile = imagePath + "layout_init.gif";
    private static final String motdFile = "motd.txt";

    private Image logo;
    private Messages messagePanel;
    private MotdPanel theMotdPanel;



    /** Make the init panel for the main renlador applet */
    public InitPanel(Appletlike app) {
      super(id, statusText, app);
      // The logo may be missing; paint checks for null before drawing it.
      logo = getImage(logoFile, 0);
      // add a scrolling message bar
      add(theMotdPanel = new MotdPanel(this));
      // add a message window with init messages
      add(messagePanel = new Messages(this));
      // The answer to this request comes back through update(Vector), which feeds the scrolling
      // panel.
      app.getData(motdFile, this);
    } // end constructor

    /**
     * Strings go to the initialization log, while vectors (the motd lines) go to the scrolling
     * panel.
     */
    public void update(String message) {
      messagePanel.update(message);
    }

    public void update(Vector messages) {
      theMotdPanel.update(messages);
    }

    /** Over-ridden paint method. */
    public void paint(Graphics g) {
      // The panel is painted first so the logo ends up on top of it.
      super.paint(g);
      // then put our "special effect" on
      if (logo != null)
        g.drawImage(logo, IdPanel.scale(137), IdPanel.scale(45), this);
    } // end method paint

}
