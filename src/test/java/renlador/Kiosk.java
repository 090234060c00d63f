package renlador;

import renlador.utils.Appletlike;
import renlador.utils.PaintableVector;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Starts the real Renlador the way the README does (stubs/AppletViewer on an HTML page) and drives
 * it with the AWT events that a touch or a key sends.
 */
public final class Kiosk {
	public final Frame frame;
	public final Applet applet;

	private Kiosk(Frame frame) {
		this.frame = frame;
		this.applet = (Applet) frame.getComponent(0);
	}

	/** Starts the applet on the shipped page and waits for the home screen. */
	public static Kiosk start() throws Exception {
		return start(new File("web/renlador.html"));
	}

	public static Kiosk start(File page) throws Exception {
		// The real pointer stays off the window, so that no enter or exit of its own changes the status.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		new Robot().mouseMove(screen.width - 1, screen.height - 1);
		Class.forName("AppletViewer").getMethod("main", String[].class)
			.invoke(null, (Object) new String[] {page.getPath()});
		Kiosk kiosk = new Kiosk(Frame.getFrames()[Frame.getFrames().length - 1]);
		Thread loader = (Thread) get(kiosk.applet, "imageLoader");
		kiosk.waitFor("the home screen", () -> !loader.isAlive() && "main".equals(kiosk.screen()));
		return kiosk;
	}

	/**
	 * A copy of web/ in a temporary folder, for a test that needs its own data or parameters.
	 * Images are linked, not copied.
	 */
	public static Path copyOfWeb() throws Exception {
		Path web = Paths.get("web").toAbsolutePath();
		Path copy = Files.createTempDirectory("renlador");
		try (Stream<Path> files = Files.walk(web.resolve("data"))) {
			for (Path f : (Iterable<Path>) files::iterator)
				Files.copy(f, copy.resolve(web.relativize(f).toString()));
		}
		Files.createSymbolicLink(copy.resolve("images"), web.resolve("images"));
		Files.copy(web.resolve("renlador.html"), copy.resolve("renlador.html"));
		return copy;
	}

	/** An applet for a part tried on its own: every call does nothing and answers null. */
	public static Appletlike noApplet() {
		return (Appletlike) Proxy.newProxyInstance(Kiosk.class.getClassLoader(), new Class<?>[] {Appletlike.class},
			(proxy, method, args) -> null);
	}

	/** Replaces a file of a copy of web/ with Latin-1 text. */
	public static void write(Path web, String file, String text) throws Exception {
		Files.write(web.resolve(file), text.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** The id of the screen the applet shows, "init" while it is still loading. */
	public String screen() {
		if (find("renlador.init.InitPanel").isVisible())
			return "init";
		for (Component c : ((Container) find("renlador.utils.SuperPanels")).getComponents())
			if (c.isVisible())
				return (String) call(c, "getId");
		return null;
	}

	/** The lines of the page that a paper shows. */
	public static List<Object> page(Object paper) {
		return new ArrayList<Object>(((PaintableVector) call(get(paper, "currentPage"), "getLines")).toVector());
	}

	/** The name of the map that the maps screen shows. */
	public String map() {
		return String.valueOf(call(get(find("renlador.orient.OrientMap"), "currentMap"), "getName"));
	}

	public String status() {
		return ((Label) frame.getComponent(1)).getText();
	}

	/** The first component of that class (or a subclass) in the applet, visible or not. */
	public Component find(String className) {
		Component c = find(applet, className);
		assertTrue("no " + className, c != null);
		return c;
	}

	private static Component find(Component c, String className) {
		for (Class<?> k = c.getClass(); k != null; k = k.getSuperclass())
			if (k.getName().equals(className))
				return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				Component found = find(child, className);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A touch at a point of the applet, given in unscaled layout units. */
	public void touch(int x, int y) throws Exception {
		float scale = (Float) Class.forName("renlador.utils.Scaler").getMethod("getScale").invoke(null);
		Point p = new Point(Math.round(x * scale), Math.round(y * scale));
		Component target = applet.findComponentAt(p);
		for (Component c = target; c != applet; c = c.getParent())
			p.translate(-c.getX(), -c.getY());
		touch(target, p.x, p.y);
	}

	/** A touch at a point of a component, in its own pixels. */
	public void touch(Component c, int x, int y) throws Exception {
		post(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
			InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
		post(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1,
			false, MouseEvent.BUTTON1));
		settle();
	}

	public void hover(Component c, int x, int y) throws Exception {
		post(new MouseEvent(c, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, x, y, 0, false));
		post(new MouseEvent(c, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0, false));
		settle();
	}

	/** A key typed on the keyboard, which goes to the applet that holds the focus. */
	public void type(int keyCode, char c) throws Exception {
		post(new KeyEvent(applet, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, c));
		post(new KeyEvent(applet, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, c));
		settle();
	}

	private static void post(AWTEvent e) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
	}

	/**
	 * Waits until the events posted so far have been handled. A thread that the applet ends with
	 * Thread.stop while it posts an event can leave the event queue holding events without having
	 * woken the dispatch thread; pushing a new queue wakes it and takes the events over.
	 */
	public void settle() throws Exception {
		CountDownLatch handled = new CountDownLatch(1);
		EventQueue.invokeLater(handled::countDown);
		if (!handled.await(5, TimeUnit.SECONDS)) {
			Toolkit.getDefaultToolkit().getSystemEventQueue().push(new EventQueue());
			assertTrue("the event queue is stuck", handled.await(15, TimeUnit.SECONDS));
		}
	}

	public void waitFor(String what, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** Reads a field, private or not, declared by the object's class or a superclass. */
	public static Object get(Object o, String name) {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass())
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		throw new AssertionError("no field " + name + " in " + o.getClass());
	}

	/** Calls a method without arguments, public or not. */
	public static Object call(Object o, String name) {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass())
			try {
				java.lang.reflect.Method m = k.getDeclaredMethod(name);
				m.setAccessible(true);
				return m.invoke(o);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		throw new AssertionError("no method " + name + " in " + o.getClass());
	}
}
