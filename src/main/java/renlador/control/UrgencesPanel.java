/*
 * A panel that shows only one background image; its id is the name the emergency button moves to.
 */
package renlador.control;

import renlador.utils.Appletlike;
import renlador.utils.SuperPanel;

/**
 * This panel displays the advices for emergencies.
 */

public class UrgencesPanel extends SuperPanel {

	public final static String id = "UrgencesPanel";
	public final static String imagePath = "";
	private final static String statusText = "In case of emergency...";
	private final static String bgFile = "urgences.gif";


	public UrgencesPanel(Appletlike app) {
		super(id,statusText,app);
		// Priority 1 puts the image in run's second set, after the set 0 that data loading waits
		// for.
		setBackground(bgFile,1);
	}

}
