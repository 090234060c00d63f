package renlador.control;

import renlador.utils.Appletlike;
import renlador.utils.Date;
import renlador.utils.IdPanel;
import renlador.utils.Scaler;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Implements the clock displayed in the Control bar
 *
 * Note : used in ControlPanel
 */
class Clock extends IdPanel implements Runnable
{

	private static final Rectangle placement
		= new Rectangle(50,0,100,100);
	private final static String id = "clock";
	private final static String statusText = "Current time";

	public final static String imagePath = "control/horloge/";
	private final static String bgFile = imagePath+"clock.gif";
	
	Thread timer;

	// images of the digits 0 to 9
	private Image[] numbers;

	private Image colon;
	/**
	 * Holds 61 dial points, index 0..60; point 60 lands on the same spot as point 0.
	 */
	private Point[] secondPos; //position de chaque secondes
	private final int pointSize = 1; //1 pixel
	
	//image contenant la date courante
	private Image hours1;
	private Image hours2;
	private Image minutes1;
	private Image minutes2;
	
	//  position de chaque image 
	private final int x1 = IdPanel.scale(17);
	private final int x2 = IdPanel.scale(32);
	private final int x3 = IdPanel.scale(46);
	private final int x4 = IdPanel.scale(53);
	private final int x5 = IdPanel.scale(68);
	private final int y =  IdPanel.scale(38);

	private int temp; //variable de calcul
	
	private int seconds; // secondes courantes
	private boolean drawLastSecond;

	/* variable pour le double buffering  */
	private Image offscreenImg;
	private Graphics offscreenG;

	// used to optimize onscreen drawing for low scales
	private boolean small;

	public Clock(Appletlike app)
	{
		super(id,statusText,app);
		reshape(placement);

		//chargement des images et positions
		initImages();
		initPositions();

		setForeground(Color.white);
		setBackground(Color.black);

		setBackground(bgFile,0);

		small = Scaler.getScale() < 1.0;
	}
	
	//chargement des images
	private void initImages() {

		numbers = new Image[10];

		for(int i=0;i<10;i++)
			numbers[i] = app.getImage(imagePath+i+".gif",0);
		colon = app.getImage(imagePath+"points.gif",0);
	}
	

	//calcul la position des secondes (points sur le cadran)
	private void initPositions() {
		// The dial uses 6 degrees per second (PI/30), clockwise from 12 o'clock, with y flipped
		// because screen y grows downward. The +0.5 rounds to the nearest pixel. At scale 1: edge
		// 86, centre 42, radius 37, offset 7, so i=0 gives (49,12) and i=15 gives (86,49).
		int edgeLength = scale(placement.width -14);
		double factor = Math.PI/30;
		double rounding = .5;
		secondPos = new Point[61];

		int centerX = edgeLength/2-scale(1);
		int radius = edgeLength/2-scale(6);
		int offset = scale(7);

		for(int i=0;i<61;i++)
			secondPos[i] = new Point(
					(int) (centerX + (radius*Math.sin(i*factor))+rounding+offset),
					(int) (centerX - (radius*Math.cos(i*factor))+rounding+offset));
	
	
	}
	
	public void start() {
		if (timer == null) {
			timer = new Thread(this);
			// Top priority keeps the ticks close to the real seconds.
			timer.setPriority(Thread.MAX_PRIORITY);
			timer.start();
		}
	}

	public void stop() {
		if (timer != null)
			timer.stop();
		timer = null;
		
	}
	
	public void run() {

		//sleep is in milliseconds
		long interval = 1000; // meme periode que la pendule
		long nextSleep = 0;
		long now;

		// -2 guarantees the first tick is a full redraw. fullRedrawSecond changes only on full
		// redraws, so a tick one second after the last full redraw repaints a single point.
		int fullRedrawSecond = -2; //calcul d'erreur (secondes precedentes)

		while (timer != null) {

			// Math.max
			if ((nextSleep += interval) < (now = System.currentTimeMillis()))
				nextSleep = now;

			// on affiche l'heure
			Date date =  new Date();
			int h = date.getHours();
			int m = date.getMinutes();
			seconds = date.getSeconds();
			
			// h is 0..23 and m is 0..59, so every index stays within numbers.
			hours1 = numbers[h/10];
			hours2 = numbers[h%10];
			minutes1 = numbers[m/10];
			minutes2 = numbers[m%10];
			
			if(fullRedrawSecond == seconds-1)
				drawLastSecond = true;
			else {
				fullRedrawSecond= seconds;
				drawLastSecond = false;
			}
			repaint();
			
			// on attend avant d'effectuer l'action suivante
			try { Thread.sleep(Math.max(0, nextSleep-System.currentTimeMillis())); } catch (InterruptedException e) {}
		}
	}


	public void paint(Graphics g)
	{
		// erase background
		g.setColor(getBackground());
		g.fillRect(0, 0, size().width, size().height);

		// let parent do its stuff
		super.paint(g);

		g.setColor(getForeground());

		// Draws points 0..seconds inclusive; below scale 1 only the even ones.
		temp = seconds;
		while(temp >= 0)
		{
			if (small) {
				if (temp%2 == 0)
					g.fillRect(secondPos[temp].x,secondPos[temp].y,pointSize,pointSize);
			}
			else
				g.fillRect(secondPos[temp].x,secondPos[temp].y,pointSize,pointSize);
			temp--;
		}

		g.drawImage(hours1,x1,y,this);
		g.drawImage(hours2,x2,y,this);
		g.drawImage(colon,x3,y,this);
		g.drawImage(minutes1,x4,y,this);
		g.drawImage(minutes2,x5,y,this);
	}


	//redraw avec double-buffering
	public void update(Graphics g)
	{
		// Created once, on the first update, at the current size.
		if ( offscreenG == null ) {
			offscreenImg = createImage(size().width,size().height);
			offscreenG = offscreenImg.getGraphics();
		}
		// only the new second point has to be redrawn on screen
		if (drawLastSecond) {
			g.clipRect(secondPos[seconds].x,secondPos[seconds].y,pointSize,pointSize);
			drawLastSecond=false;
		}

		//on dessine l'image sur le buffer
		paint(offscreenG);
		//et on met l'image dans l'écran
		g.drawImage(offscreenImg,0,0,this);
	}
	
	public boolean mouseMove(Event evt, int x, int y) {
		return true; // eat MouseMoves
	}
	
}
