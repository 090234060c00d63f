package renlador.utils;

import java.awt.Graphics;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * The piece of information corresponding to an item of the program of events.
 *
 * <p>A Manif is essentially a {@link Date date/time}, plus a {@link #getTitle title}, plus a place
 * specified by a {@link #getFaculte faculty} and/or {@link #getWhere building-floor-room}, plus miscellaneous
 * information such as a {@link #getPerson person}, {@link #getRattache organisation}, {@link #getComments comments}, etc.</p>
 *
 * <p>A Manif is usually printed or displayed in a capsule form, and in this case the following attributes are used:</p>
 *
 * <center><table border=0 cellspacing="0" cellpadding="1" rules="all">
 *     <tr> <td>date</td> <td>date at which this event starts</td> </tr>
 *     <tr> <td>title</td> <td>full-length description of this item</td> </tr>
 *     <tr> <td>time</td> <td>specific time of day at which the event starts</td> </tr>
 *     <tr> <td>faculty</td> <td>which faculty sponsors or is in charge of this event</td> </tr>
 *     <tr> <td>place</td> <td>where the event takes place (building-floor-room
 * convention)</td> </tr>
 *     <tr> <td>comments</td> <td>miscellaneous free-format comments</td> </tr>
 *     <tr> <td>capsule</td> <td>short version of the title</td> </tr>
 * </table></center>
 *
 * <p>Each field is read from a line starting with a two-letter code and a colon; a line
 * starting with "===" ends the record.</p>
 *
 * @see MapInfoPanel
 * @see ManifInfoPanel
 */
public class Manif implements Literate, Paintable, Mapable {
	String eventType; // ET
	String title; // TE
	String batiment; // BA
	String day; // JD
	String month; // MD
	String year; // AD
	String faculte; // FJ
	String champBatiment; // CB
	String noSalle; // NS
	String hour; // TH
	String minute; // TM
	String personTitle; // TP
	String personName; // NA
	String personTitleSup; // TS
	String rattache; // RA
	String instit; // IN
	String champInstit; // CI
	String contactName; // NC
	String telephone; // TL
	String fax; // FX
	String email; // EM
	String delai; // DL
	String finance; // FI
	String plusieursJours; // PJ
	String endDay; // JF
	String endMonth; // MF
	String endYear; // AF
	String groupTitle; // TG
	String groupFilename; // GF
	String manifType; // MT
	String soustit; // ST
	String comments = ""; // CM
	private String shortTitle;
	private Date startDate, time;

	/**
	 * Computed once when the class loads.
	 */
	private static final int xOffset = Scaler.scale(15);

	public Manif() {}

	/**
	 * Reads lines until one starts with "===" or the stream ends. For a repeated code, the last
	 * line wins, except CM, which accumulates.
	 */
	public Manif(DataInputStream in) throws IOException {
	String line = in.readLine();
	while (line != null && !line.startsWith("==="))  {
		decode(line);
		line = in.readLine();
	}
	// Dates are built only when a title was read. Missing or non-numeric year, month or day then
	// throws NumberFormatException.
	if (title != null) {
		makeShortTitle();
		// The year is passed minus 1900 and the month minus 1. AD 1999, MD 3 gives 99 and 2.
		startDate = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
	if (hour == null || minute == null)
		this.time = null;
	else
		this.time = new Date(
		Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day),
		Integer.parseInt(hour), Integer.parseInt(minute));
	}
	}

	/**
	 * The code is the first three characters, such as "TE:". Data starts at index 4, so the
	 * character after the colon is dropped. "TE: Talk" gives "Talk".
	 */
	private void decode(String line) {
	String control = "";
	String data = "";
	if (line.length() > 2)
		control = line.substring(0, 3);
	if (line.length() > 3)
		data = line.substring(4);
	if (control.equals("ET:"))
		eventType = data;
	else if (control.equals("TE:"))
		title = data;
	else if (control.equals("BA:"))
		batiment = data;
	else if (control.equals("JD:"))
		day = data;
	else if (control.equals("MD:"))
		month = data;
	else if (control.equals("AD:"))
		year = data;
	else if (control.equals("FJ:"))
		faculte = data;
	else if (control.equals("CB:"))
		champBatiment = data;
	else if (control.equals("NS:"))
		noSalle = data;
	else if (control.equals("TH:"))
		hour = data;
	else if (control.equals("TM:"))
		minute = data;
	else if (control.equals("TP:"))
		personTitle = data;
	else if (control.equals("NA:"))
		personName = data;
	else if (control.equals("TS:"))
		personTitleSup = data;
	else if (control.equals("RA:"))
		rattache = data;
	else if (control.equals("IN:"))
		instit = data;
	else if (control.equals("CI:"))
		champInstit = data;
	else if (control.equals("NC:"))
		contactName = data;
	else if (control.equals("TL:"))
		telephone = data;
	else if (control.equals("FX:"))
		fax = data;
	else if (control.equals("EM:"))
		email = data;
	else if (control.equals("DL:"))
		delai = data;
	else if (control.equals("FI:"))
		finance = data;
	else if (control.equals("PJ:"))
		plusieursJours = data;
	else if (control.equals("JF:"))
		endDay = data;
	else if (control.equals("MF:"))
		endMonth = data;
	else if (control.equals("AF:"))
		endYear = data;
	else if (control.equals("TG:"))
		groupTitle = data;
	else if (control.equals("GF:"))
		groupFilename = data;
	else if (control.equals("MT:"))
		manifType = data;
	else if (control.equals("ST:"))
		soustit = data;
	else if (control.equals("CM:"))
		comments += data;
	else if (line.length() > 0) {
		// unrecognised non-empty lines are appended to the comments
		if (comments.length() > 0) comments += " ";
		// Lines shorter than three characters also end up here unless they are empty.
		comments += line;
	}
	}

	/**
	 * Used through Literate: this instance is only a reader, and the record comes from a fresh
	 * Manif.
	 */
	public Object read(DataInputStream in) throws IOException {
	Manif m = new Manif(in);
	if (m.title == null) return null;
	return m;
	}

	public void paint(Graphics g, int x, int y, ImageObserver observer) {
	g.drawString(shortTitle, x + xOffset, y);
	}

	/**
	 * Titles over 68 characters keep their first 66 plus "...". A 70-character title becomes 69
	 * characters.
	 */
	private void makeShortTitle() {
	if (title.length() > 68)
		shortTitle = title.substring(0, 66) + "...";
	else
		shortTitle = title;
	}

	public String toString() {
	return new StringBuffer("Manif[").append(shortTitle)
					.append(", ").append(time)
					.append(", ").append(faculte)
					.append(", ").append(batiment).append("]").toString();
	}

	/**
	 * True on the same day as start, or strictly between start and end.
	 */
	public boolean between(Date start, Date end) {
	return (sameDay(start) || (startDate.after(start) && startDate.before(end)));
	}

	public boolean after(Date date) {
	return startDate.after(date);
	}

	public boolean onOrAfter(Date date) {
	return (sameDay(date) || startDate.after(date));
	}

	/**
	 * Compares day, month and year only, ignoring the time of day.
	 */
	public boolean sameDay(Date date) {
		return (startDate.getDate() == date.getDate()
		&& startDate.getMonth() == date.getMonth()
		&& startDate.getYear() == date.getYear());
	}

	/**
	 * The faculty in charge of this event.
	 */
	public String getFaculte() {
		return faculte;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * The name of the indoor map (or building) containing the event.
	 */
	public String getMapName() {
	// Requires batiment to be set. For BFSH2, a room starting with a digit selects that floor's
	// map: room "4021" gives "BFSH2_4"; otherwise "BFSH2_2".
	if (batiment.equals("BFSH2")) {
		if (noSalle != null && noSalle.length() > 0 && Character.isDigit(noSalle.charAt(0)))
		return batiment + "_" + noSalle.charAt(0);
		else
		return batiment + "_2";
	} else
		return batiment;

	}

	public String getZoneName() { return null; }

	public String getTitle() {
		return title;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	/**
	 * Fields are joined verbatim: TH "14" and TM "05" give "14h05".
	 */
	public String getTime() {
	return (hour != null && minute != null) ? (hour + "h" + minute) : null;
	}

	/**
	 * DR and PRF add a prefix, while AUC and other titles add none. Name "N" with TS "S" and DR
	 * gives "Dr. N, S".
	 */
	public String getPerson() {
	String person = "";
	if (personName != null) {
		if (personTitle != null && !personTitle.equals("AUC")) {
			if (personTitle.equals("DR")) person += "Dr. ";
			else if (personTitle.equals("PRF")) person += "Prof. ";
		}
		person += personName;
		if (personTitleSup != null)
			person += ", " + personTitleSup;
		return person;
	} else
		return null;
	}

	/**
	 * Building "Z" is left out. Returns null rather than an empty string when nothing is known.
	 */
	public String getWhere() {
	String where = "";
	if (batiment != null && !batiment.equals("Z"))
		where += batiment;
	if (champBatiment != null) {
		if (where.length() > 0) where += " ";
		where += champBatiment;
	}
	if (noSalle != null) {
		if (where.length() > 0) where += " ";
		where += noSalle;
	}
	if (telephone != null) {
		if (where.length() > 0) where += ", ";
		where += "tel " + telephone;
	}
	return (where.length() > 0) ? where : null;
	}

	public String getDate() {
	return startDate.getDate() + "/" + (startDate.getMonth()+1) + "/" + startDate.getYear();
	}

	/**
	 * Never null; this returns an empty string when there is no subtitle and no comment.
	 */
	public String getComments() {
	String all = "";
	if (soustit != null)
		all += soustit;
	if (comments.length() > 0) {
		if (all.length() > 0) all += ", ";
		all += comments;
	}
	return all;
	}

	public MapInfoPanel getMapInfoPanel(Appletlike app) {
	ManifInfoPanel other = new ManifInfoPanel(app);
	other.setData(this);
	return other;
	}

	public String getRattache() {
	return rattache;
	}

	public Date getDateAndTime() {
	return time;
	}
}
