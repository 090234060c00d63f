/*
 * Checks how Pages splits lines: a fixed vector cut into pages of a given size, one range of it,
 * and a growing set that takes lines one at a time. Each page is reduced to its first and last
 * line, or "empty".
 */
package renlador.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PagesTest {

	private static PaintableVector lines(int count) {
		PaintableVector v = new PaintableVector();
		for (int i = 0; i < count; i++)
			v.addElement(new Unite(String.valueOf(i), "BFSH2", "1", "Nord"));
		return v;
	}

	private static String range(Page page) {
		PaintableVector lines = page.getLines();
		return lines.size() == 0 ? "empty" : lines.firstElement() + ".." + lines.lastElement();
	}

	@Test
	public void fixedDataIsCutIntoFullPagesAndARest() {
		// 40 lines at 16 a page give 0..15, 16..31 and a last page of eight, 32..39; flipping past
		// the last page stays on it.
		Pages pages = new Pages(lines(40), 16);
		assertFalse(pages.hasPreviousPage());
		assertEquals("Unite[0, BFSH2, 1, Nord]..Unite[15, BFSH2, 1, Nord]", range(pages.getCurrentPage()));
		assertEquals("Unite[16, BFSH2, 1, Nord]..Unite[31, BFSH2, 1, Nord]", range(pages.flipToNext()));
		assertEquals("Unite[32, BFSH2, 1, Nord]..Unite[39, BFSH2, 1, Nord]", range(pages.flipToNext()));
		assertFalse(pages.hasNextPage());
		assertEquals("the last page stays", "Unite[32, BFSH2, 1, Nord]..Unite[39, BFSH2, 1, Nord]",
			range(pages.flipToNext()));
		assertTrue(pages.hasPreviousPage());

		// 32 lines fill exactly two pages, so the second page is the last.
		Pages exact = new Pages(lines(32), 16);
		exact.flipToNext();
		assertFalse("no empty third page", exact.hasNextPage());
		assertEquals("empty", range(new Pages(lines(0), 16).getCurrentPage()));
		assertEquals("a range", "Unite[5, BFSH2, 1, Nord]..Unite[7, BFSH2, 1, Nord]",
			range(new Pages(lines(10), 5, 7, 16).getCurrentPage()));
	}

	@Test
	public void growingPagesOpenANewPageWhenOneIsFull() {
		// Pages built from a size alone start empty and grow: with two lines a page, the third
		// line opens a second page.
		Pages pages = new Pages(2);
		PaintableVector three = lines(3);
		for (int i = 0; i < 3; i++)
			assertTrue(pages.addLine(three.elementAt(i)));
		assertEquals(2, pages.getCurrentPage().getLines().size());
		assertEquals("Unite[2, BFSH2, 1, Nord]..Unite[2, BFSH2, 1, Nord]", range(pages.flipToNext()));
		// addLine returns false on pages made from a fixed vector.
		assertFalse("fixed pages take no line", new Pages(three, 2).addLine(three.elementAt(0)));
	}
}
