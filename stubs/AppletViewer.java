/*
 * STAND-IN HOST: not part of Renlador. Java 17 has no appletviewer and no browser plug-in, so this
 * small class does the host's part and no more: it reads an HTML page's <applet> and <param>
 * tags, creates the applet, gives it a stub and a context, shows it in a Frame with a status line
 * under it, and calls init() and start(). Closing the window calls stop() and destroy().
 *
 * Usage: java -cp target/classes AppletViewer web/renlador.html
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer implements AppletStub, AppletContext {

	private static final Pattern TAG = Pattern.compile("<\\s*(applet|param)\\b([^>]*)>",
		Pattern.CASE_INSENSITIVE);
	private static final Pattern ATTRIBUTE = Pattern.compile(
		"(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

	private final URL page;
	private final Map<String, String> appletAttributes = new HashMap<>();
	private final Map<String, String> params = new HashMap<>();
	private final Frame frame = new Frame();
	private final Label status = new Label();
	private Applet applet;

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java AppletViewer page.html");
			System.exit(2);
		}
		new AppletViewer(new File(args[0])).show();
	}

	private AppletViewer(File html) throws Exception {
		page = html.getAbsoluteFile().toURI().toURL();
		Matcher tag = TAG.matcher(new String(Files.readAllBytes(html.toPath()),
			StandardCharsets.ISO_8859_1));
		while (tag.find()) {
			Map<String, String> attributes = new HashMap<>();
			Matcher a = ATTRIBUTE.matcher(tag.group(2));
			while (a.find()) {
				String value = a.group(2) != null ? a.group(2)
					: a.group(3) != null ? a.group(3) : a.group(4);
				attributes.put(a.group(1).toLowerCase(), value);
			}
			if (tag.group(1).equalsIgnoreCase("applet"))
				appletAttributes.putAll(attributes);
			else if (attributes.containsKey("name"))
				params.put(attributes.get("name").toLowerCase(), attributes.get("value"));
		}
	}

	private void show() throws Exception {
		String code = appletAttributes.get("code");
		if (code.endsWith(".class"))
			code = code.substring(0, code.length() - ".class".length());
		applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		applet.setStub(this);

		frame.setTitle("Applet: " + code);
		frame.add(applet, BorderLayout.CENTER);
		frame.add(status, BorderLayout.SOUTH);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		appletResize(Integer.parseInt(appletAttributes.get("width")),
			Integer.parseInt(appletAttributes.get("height")));
		frame.setVisible(true);

		applet.init();
		applet.validate();
		applet.start();
		// Keys go to the applet until a click hands the focus to one of its panels.
		applet.requestFocus();
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return page;
	}

	public URL getCodeBase() {
		return page;
	}

	public String getParameter(String name) {
		return params.get(name.toLowerCase());
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setPreferredSize(new Dimension(width, height));
		frame.pack();
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.<Applet>emptyList());
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String text) {
		status.setText(text);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.<String>emptyIterator();
	}
}
