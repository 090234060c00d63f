/*
 * Fills the top information strip with one event. It stacks five ScrollingPanel lines at scaled x
 * 49, 27 units apart, for the title, the group title, a date, time and place line, a person line,
 * and the comments; the last three are drawn gray. The constructor only builds empty lines, and
 * setData fills them. That method builds each line from Manif getters, skips null parts, and puts
 * a separator only between parts that are present.
 */
package renlador.utils;

/**
 * A {@link MapInfoPanel} to display the capsule of an event.
 *
 * @see Manif
 * @see MapInfoPanel
 */
public class ManifInfoPanel extends MapInfoPanel {
	private static final String id = "ManifInfoPanel";
	private static final String statusText = "Selected event";
	private static final String imageFile = "pictoInfoManif.gif";
	private ScrollingPanel theTitle, theSubTitle, theTime, thePerson, theComments;
	private static final int x = scale(49);
	private static final int y1 = scale(0);
	private static final int y2 = scale(27);
	private static final int y3 = scale(54);
	private static final int y4 = scale(81);
	private static final int y5 = scale(108);

	public ManifInfoPanel(Appletlike app) {
	super(id, statusText, app);
	setBackground("orientation/" + imageFile, 3);
	theTitle = newPanel(x, y1);
	theSubTitle = newPanel(x, y2);
	theTime = newPanel(x, y3);
	thePerson = newPanel(x, y4);
	theComments = newPanel(x, y5);
	theTime.setColor(gray);
	thePerson.setColor(gray);
	theComments.setColor(gray);
	}

	private ScrollingPanel newPanel(int x, int y) {
	ScrollingPanel p = new ScrollingPanel(id, statusText, app);
	add(p);
	// size() already returns the scaled placement set by the MapInfoPanel constructor, so each
	// line runs from x to the right edge; super must run before any line is created.
	p.reshape(x, y, size().width-x, scale(25));
	return p;
	}

	public void setData(Manif theManif) {
	theTitle.setText(theManif.getTitle());
	theSubTitle.setText(theManif.getGroupTitle());
	setTime(theManif);
	setPerson(theManif);
	theComments.setText(theManif.getComments());
	}

	private void setTime(Manif theManif) {
	String date = theManif.getDate();
	String time = theManif.getTime();
	String faculte = theManif.getFaculte();
	String where = theManif.getWhere();
	String timeLine = "";

	// For example, with a date and a time of 14h30 but no faculty and no place, the line is "le "
	// plus the date, a space, the escaped character and " 14h30".
	if (date != null) timeLine += "le " + date;
	if (time != null) {
		if (timeLine.length() > 0) timeLine += " ";
		timeLine += "\340 " + time;
	}
	if (faculte != null) {
		if (timeLine.length() > 0) timeLine += ", ";
		timeLine += faculte;
	}
	if (where != null) {
		if (timeLine.length() > 0) timeLine += ", ";
		timeLine += where;
	}
	theTime.setText(timeLine);
	}

	private void setPerson(Manif theManif) {
	String person = theManif.getPerson();
	String rattache = theManif.getRattache();
	String personLine = "";

	if (person != null) personLine += person;
	if (rattache != null) {
		if (personLine.length() > 0) personLine += ", ";
		// With no person, the line begins directly with "rattache a ".
		personLine += "rattache a " + rattache;
	}
	thePerson.setText(personLine);
	}
}
