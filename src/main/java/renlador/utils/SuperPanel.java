/*
 * Provides a fixed-size card panel that also acts as an Appletlike host for its children,
 * forwarding each service call unchanged to the app given at construction. This covers status
 * text, images, data files, the cursor, init messages and String or Mapable updates.
 * update(Object) picks an overload by runtime type; the Vector overload and reset do nothing here,
 * so subclasses override them to react.
 */
package renlador.utils;

import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;

public class SuperPanel extends IdPanel implements Appletlike {
    private static final Rectangle placement = new Rectangle(0, 0, 1024, 668);

    public SuperPanel(String id, String msg, Appletlike app) {
        super(id, msg, app);
        this.app = app;

        // Always placed at the unscaled 1024 by 668 rectangle from the origin.
        reshape(placement);
    }

    /**
     * Objects of any other type are ignored.
     */
    public void update(Object inObj) {
        if (inObj instanceof String) {
            update((String) inObj);
        } else if (inObj instanceof Vector) {
            update((Vector) inObj);
        } else if (inObj instanceof Mapable) {
            update((Mapable) inObj);
        }
    }

    protected void update(String s) {
        app.update(s);
    }

    protected void update(Vector v) {}

    protected void update(Mapable note) {
        app.update(note);
    }

    // Status
    public void showStatus(String s) {
        app.showStatus(s);
    }

    // Images
    public Image getImage(String imgName) {
        return app.getImage(imgName);
    }

    public Image getImage(String imgName, int transparency) {
        return app.getImage(imgName, transparency);
    }

    // Data files
    public void getData(String name, Literate l, Appletlike requester) {
        app.getData(name, l, requester);
    }

    public void getData(String name, Appletlike requester) {
        app.getData(name, requester);
    }

    // Cursor
    public void setCursor(int cursorID) {
        app.setCursor(cursorID);
    }

    //----
    public void reset () {}
    public void initMessage(String msg) {
        app.initMessage(msg);
    }
}
