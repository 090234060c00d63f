/*
 * An AWT panel with a black background colour and no layout manager, which draws an optional
 * background image and reacts to the mouse through the Appletlike it was given. Entering the panel
 * shows its status text through app.showStatus, and leaving it passes an empty string. A click
 * hands next to app.update when next is set. The placement methods pass every coordinate through
 * Scaler.scale before reshaping. start and stop pass down through each direct child that is an
 * IdPanel, so a call on the outer panel reaches every IdPanel nested beneath it.
 */
package renlador.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A panel that knows its own name and status text, and repaints its background image on {@link #paint paint}
 */
public class IdPanel extends Panel {
	private String id;
	private String statusText;
	protected Object next;
	protected Appletlike app;

private Image background;

	public IdPanel (String id, String statusText, Appletlike app) {
		// With no layout manager, each child keeps exactly the bounds it was given through
		// reshape.
		setLayout(null);
	this.id = id;
	this.statusText = statusText;
	this.app = app;
	// This resolves to Component.setBackground(Color), not to this class's setBackground(Image)
	// overloads, so it sets the fill colour and leaves the background image null.
	setBackground(Color.black);
	}

	public String getId() { return id; }

	public String getStatusText() { return statusText; }

	public void setStatusText(String statusText) {
	this.statusText = statusText;
	}

	public Object getNext() { return next; }

	public void setBackground(Image background) {
		this.background = background;
	}

	public void setBackground(String pathname, int transparency) {
		// The transparency value is passed to app.getImage unchanged; this class does not read it.
		setBackground(app.getImage(pathname, transparency));
	}

	public void setNext(Object next) {
	this.next = next;
	}

	public void paint(Graphics g) {
		if (background != null)
			g.drawImage(background, 0, 0, Color.black, this);
	}

	/**
	 * The default AWT update fills the panel with the background colour and then calls paint;
	 * calling paint directly draws the image over the previous pixels without that fill.
	 */
	public void update(Graphics g) { paint(g); }

	public boolean mouseEnter(Event evt, int x, int y) {
	app.showStatus(statusText);
	return true;
	}

	public boolean mouseExit(Event evt, int x, int y) {
	app.showStatus("");
	return true;
	}

	public boolean mouseDown(Event evt, int x, int y) {
	// A click is consumed (returns true) even when next is null.
	if (next != null)
		app.update(next);
	return true;
	}

	public void reshape(Rectangle r)
		{ reshape(scale(r.x), scale(r.y), scale(r.width), scale(r.height)); }

	public void reshape(Point p, Dimension d)
		{ reshape(scale(p.x), scale(p.y), scale(d.width), scale(d.height)); }

	public static final int scale(int i) {
		return Scaler.scale(i);
	}

	public static final Rectangle scale(int x, int y, int width, int height) {
		return Scaler.scale(x, y, width, height);
	}

	public static final Rectangle scale(Rectangle r) {
		return Scaler.scale(r);
	}

	public void start() {
	// Only direct children are checked here; deeper IdPanels are reached when each child's own
	// start runs the same loop.
	for (int i = 0; i < countComponents(); i++)
		if (getComponent(i) instanceof IdPanel)
		((IdPanel)getComponent(i)).start();
	}

	public void stop() {
	for (int i = 0; i < countComponents(); i++)
		if (getComponent(i) instanceof IdPanel)
		((IdPanel)getComponent(i)).stop();
	}
}
