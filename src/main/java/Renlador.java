/*
 * An applet that lays out a control bar, a start-up panel and a set of named super-panels, then
 * loads their images and data before showing the home screen. Panels ask for images through
 * getImage, which queues each one in a MediaTracker under a priority. start() launches run() on a
 * background thread. run() waits for image set 0, starts the data loader, waits for the remaining
 * sets, polls until the data is loaded, then swaps the start-up panel for the super-panels. After
 * that, update(Object) drives navigation: it tells the control bar about the move first, then
 * stops the current panel and starts the new one.
 */
import renlador.control.ControlPanel;
import renlador.control.UrgencesPanel;
import renlador.credit.CreditPanel;
import renlador.faculte.FacultePanel;
import renlador.init.InitPanel;
import renlador.main.MainPanel;
import renlador.main.NowPanel;
import renlador.manif.ManifPanel;
import renlador.orient.OrientPanel;
import renlador.orient.PreorientPanel;
import renlador.person.PersonPanel;
import renlador.unite.UnitePanel;
import renlador.utils.Appletlike;
import renlador.utils.DataLoader;
import renlador.utils.Date;
import renlador.utils.Literate;
import renlador.utils.Mapable;
import renlador.utils.Scaler;
import renlador.utils.SuperPanel;
import renlador.utils.SuperPanels;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;

public class Renlador extends Applet implements Runnable,Appletlike {

	public final static String id = "renlador";

	public static String imagePath = "images/";
	public final static String dataPath = "data/";

	// for Scaler
	private final static int fullWidth = 1024, fullHeight = 768;
	private final static float scale = (float)(1 / Math.sqrt(2));

	private SuperPanels panels;
	private SuperPanel currentPanel;

	private MediaTracker tracker;
	private Thread imageLoader;
	private int maxPriority;
	private boolean panelsLoaded;

	private DataLoader dataLoader;

	// special panels which update has to be "tricky"
	private OrientPanel theMapPanel;
	private ControlPanel theControlBar;
	private InitPanel theInitPanel;

	/*
	 * Creates the control bar, the init panel and all the super-panels.
	 */
	
	public void init() {

		// With no layout manager, each child keeps the rectangle it reshapes itself to.
		setLayout(null);

		// Parameters go first because SCALE changes the Scaler factor, which the resize below and
		// every panel constructor rely on.
		readParameters();

		resize(Scaler.scale(fullWidth),Scaler.scale(fullHeight));

		tracker = new MediaTracker(this);
		dataLoader = new DataLoader(this,this);

		// initialize personnal panels

		add(theControlBar = new ControlPanel(this));

		add(theInitPanel = new InitPanel(this));
		
		theInitPanel.show();
		theControlBar.show();

		// add panels
		panels = new SuperPanels();

		panels.add(new MainPanel(this));
		panels.add(new CreditPanel(this));
		panels.add(new PreorientPanel(this));
		panels.add(new UnitePanel(this));
		panels.add(new PersonPanel(this));
		panels.add(theMapPanel = new OrientPanel(this));
		panels.add(new FacultePanel(this));
		panels.add(new ManifPanel(this));
		panels.add(new UrgencesPanel(this));

		// The super-panels stay hidden until run() has finished loading images and data.
		panels.hide();
		add(panels);
	}

	// change some parameters depending on the given parameters.
	private void readParameters() {
		// The date is cut at fixed positions: characters 0-3, 5-6 and 8-9, so "1996:03:15" gives
		// 1996, 3 and 15, and the separators are never read.
		String date = getParameter("DATE");
		if (date != null && date.length() > 0)
			Date.setCurrent(Integer.parseInt(date.substring(0,4)),
				Integer.parseInt(date.substring(5,7)),
				Integer.parseInt(date.substring(8,10)));
		String futureOffset = getParameter("PREEVENT");
		if (futureOffset != null && futureOffset.length() > 0)
			NowPanel.setFutureOffset(Integer.parseInt(futureOffset));
		String pastOffset = getParameter("POSTEVENT");
		if (pastOffset != null && pastOffset.length() > 0)
			NowPanel.setPastOffset(Integer.parseInt(pastOffset));
		// This local variable shadows the static scale field.
		String scale = getParameter("SCALE");
		if (scale != null && scale.length() > 0)
			Scaler.setScale(Float.valueOf(scale).floatValue());
		String ipath = getParameter("IMAGEPATH");
		if (ipath != null && ipath.length() > 0)
			imagePath = ipath;
	}

	public String[][] getParameterInfo() {
		String[][] info =
			{{"date", "string",
				"Set the current date, yyyy:mm:dd"},
			{"preEvent", "int",
				"Number of minutes ahead for the now panel"},
			{"postEvent", "int",
				"Number of minutes behind for the now panel"},
			{"scale", "float",
				"Image (and font) scaling factor"},
			{"imagePath", "string",
				"Image directory, relative to the html file"}
			};
		return info;
	}

	public String getAppletInfo() {
		return "Renlador, v1.0, 1995-1996, Acme Media & The "+
			"Example Research Lab, "+
			"Switzerland";
	}


	public void start() {

		theInitPanel.show();
		theInitPanel.start();

		// Only one loader thread is created; stop() sets the field back to null so a later start()
		// can create a new one.
		if (imageLoader == null) {
			imageLoader = new Thread(this);
			imageLoader.start();
		}
		theControlBar.start();
	}

	public void stop() {
		if (currentPanel != null)
			currentPanel.stop();
		if (imageLoader != null && imageLoader.isAlive())
			imageLoader.stop();
		imageLoader = null;
		theInitPanel.stop();
		dataLoader.stop();
		theControlBar.stop();
	}

	// run() is executed only during the initial startup
	public void run() {
		try {
			// Data loading starts only once set 0 is in, so it runs alongside the loading of the
			// higher-priority sets.
			initMessage("Loading image set "+0+" of "+maxPriority+"...");
			tracker.waitForID(0);
			dataLoader.start();

			// The bound is the highest priority that any getImage call has passed in.
			for (int i=1;i<=maxPriority;i++) {
				initMessage("Loading image set "+i+" of "+maxPriority+"...");

				tracker.waitForID(i);
			}
		} catch (InterruptedException e) {}

		initMessage("Finished loading images.");

		// Polls once a second until the data loader reports that it has finished.
		while (!dataLoader.finished())
			try { Thread.sleep(1000); } catch (InterruptedException ex) {}

		theInitPanel.stop();
		theInitPanel.hide();
		panels.show();
		// Shows "main" and resets every panel.
		reset();
	}

	public void update(Object o) {
		if (o instanceof String)
			update((String) o);
		else if (o instanceof Mapable)
			update((Mapable) o);
		else
			System.err.println("Renlador: ERROR--updated with "+o);
	}

	private void update(String s) {
		theControlBar.update(s);
		// The control bar records the move before the panel changes, so the history buttons stay
		// in step with the screen.
		switchTo(s);
	}

	private void update(Mapable o) {
		theMapPanel.update(o);
		theControlBar.update(o);
		// A Mapable is always shown on the orient map panel, after the map has been handed its
		// target.
		switchTo("orient");
	}

	private void switchTo(String s) {
		if (currentPanel != null)
			currentPanel.stop();
		currentPanel = panels.switchTo(s);
		currentPanel.start();
	}

	// Methods for super-panels to access services of the Applet

	public Image getImage(String s) {
		return getImage(s,0);
	}

	// Panels should use this method for nested panels.
	public Image getImage(String s,int priority) {
		// The path is relative to the HTML document and uses imagePath, which the IMAGEPATH
		// parameter can replace.
		Image i = getImage(getDocumentBase(),imagePath+s);
		tracker.addImage(i,priority);

		// Raising maxPriority here makes run() wait for this image's set as well.
		if (priority > maxPriority)
			maxPriority = priority;
		return i;
	}

	public void getData(String file,Literate core,Appletlike w){
		dataLoader.getData(dataPath+file,core,w);
	}
	public void getData(String file,Appletlike w){
		dataLoader.getData(dataPath+file,w);
	}

	public String getId() {
		return id;
	}

	public void setCursor(int cursor) {
		if (getParent() instanceof Frame)
			((Frame) getParent()).setCursor(cursor);
	}

	public void reset() {
		// Passing "main" through update makes the control bar clear the back history.
		update("main");
		panels.reset();
	}

	public void initMessage(String s) {
		theInitPanel.update(s);
	}

	public boolean handleEvent(Event evt) {
		if (currentPanel != null)
			return currentPanel.handleEvent(evt);
		else
			return true;
	}
}
