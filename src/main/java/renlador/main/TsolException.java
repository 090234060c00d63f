package renlador.main;

import renlador.utils.Date;
import renlador.utils.Literate;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An <b>TsolException</b> is an
 * exception to the daily timetable
 * of the metro, like
 * <ol>
 * <li>Christmas day
 * <li>New Year's day
 * </ol>
 * or other holidays where the metro
 * runs on its Sunday timetable.
 *
 *
 */
class TsolException implements Literate {

	private Date theDate;

	private String line;

	public TsolException(Date d) {
		theDate = d;
	}

	public TsolException() {
	}

	public Object read(DataInputStream din) throws IOException {
		// At end of stream readLine returns null, and so does this method.
		line = din.readLine();
		if (line != null) {
			// Expects DD?MM?YYYY: day from chars 0–1, month from 3–4 less 1, year from 6 on, with 1900
			// subtracted. Separators are not checked, and a non-numeric field throws
			// NumberFormatException.
			return new TsolException(
				new Date(
					Integer.parseInt(line.substring(6)) - 1900,
					Integer.parseInt(line.substring(3, 5)) - 1,
					Integer.parseInt(line.substring(0, 2))));
		} else
			return null;
	}

	public String toString() {
		return "TsolException[" + theDate + "]";
	}

	public boolean contains(Date d) {
		// Only day, month and year are compared; the time of day is ignored. theDate must be set,
		// so the no-argument instance cannot be used here.
		if (d.getDate() == theDate.getDate()
			&& d.getMonth() == theDate.getMonth()
			&& d.getYear() == theDate.getYear())
			return true;
		else
			return false;
	}

}
