/*
 * Checks that a title wider than its panel keeps scrolling while each repaint is slowed by 5 ms:
 * the scroller thread is alive after 300 ms, and the x position moves within the next 200 ms.
 */
package renlador.utils;

import org.junit.Test;

import java.awt.Frame;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ScrollingPanelTest {

	@Test
	public void keepsScrollingAfterAStalledFrame() throws Exception {
		ScrollingPanel title = new ScrollingPanel("title", "", null) {
			public void repaint() {
				try { Thread.sleep(5); } catch (InterruptedException e) { }
				super.repaint();
			}
		};
		Frame frame = new Frame();
		frame.setLayout(null);
		frame.add(title);
		title.setBounds(0, 0, 100, 30);
		frame.setSize(200, 100);
		frame.setVisible(true);
		try {
			title.setText("a title far wider than the hundred pixels of its panel");
			Thread.sleep(300);
			assertTrue(title.scroller.isAlive());
			int x = title.x;
			Thread.sleep(200);
			assertNotEquals(x, title.x);
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			frame.dispose();
		}
	}
}
