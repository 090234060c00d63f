/*
 * A named target with a scaled hit rectangle; a press inside it yields the stored string to pass
 * on.
 */
package renlador.orient;

import renlador.utils.Scaler;

import java.awt.Rectangle;

class Button

	{

	private Rectangle placement;
	private String next;

	Button(String next, int x, int y, int width, int height)
		{
		this.next = next;
		placement = Scaler.scale(x, y, width, height);
		}

	boolean inside(int x, int y)
		{
		return placement.inside(x, y);
		}

	String getNext()
		{
		return next;
		}

	Rectangle getPlacement()
		{
		return placement;
		}
	}
