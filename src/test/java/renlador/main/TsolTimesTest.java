/*
 * Reads departures from text and checks that getNext drops those already passed and returns the
 * next one, or null once none is left.
 */
package renlador.main;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TsolTimesTest {

	@Test
	public void readsDeparturesAndDropsThoseThatHavePassed() throws Exception {
		// 24:10 is read as hour 24, a departure after midnight that still belongs to the same
		// day's list.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream("07:45\n08:05\n24:10\n".getBytes()));
		Vector v = new Vector();
		for (Object t = new TsolTime().read(in); t != null; t = new TsolTime().read(in))
			v.addElement(t);
		assertEquals("[TsolTime[7:45:0], TsolTime[8:5:0], TsolTime[24:10:0]]", v.toString());

		TsolTimes times = new TsolTimes(v);
		// A departure at exactly the given time has not passed, so it is returned and all three
		// are kept.
		assertEquals("TsolTime[7:45:0]", times.getNext(new TsolTime(7, 45, 0)).toString());
		assertEquals(3, times.size());
		TsolTime now = new TsolTime(7, 59, 30);
		// At 7:59:30, 7:45 is dropped and 8:05 returned, 5 minutes 30 seconds away.
		assertEquals("TsolTime[8:5:0]", times.getNext(now).toString());
		assertEquals(2, times.size());
		assertEquals("TsolTime[0:5:30]", times.getNext(now).minus(now).toString());
		assertEquals("TsolTime[24:10:0]", times.getNext(new TsolTime(24, 9, 0)).toString());
		// Past the last departure getNext answers null and leaves the list empty.
		assertNull(times.getNext(new TsolTime(24, 30, 0)));
		assertEquals(0, times.size());
	}
}
