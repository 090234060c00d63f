package renlador.credit;

import renlador.utils.Appletlike;
import renlador.utils.SuperPanel;

/**
 * The panel containing the credits. For now just some small text and a fancy
 * background.
 *
 */
public class CreditPanel extends SuperPanel {
    public static final String id = "credit";
    public static final String imagePath = "informations/";
    private static final String statusText = "Brought to you by...";
    /**
     * The background path is built from imagePath, so moving the credit images means changing
     * imagePath only.
     */
    private static final String bgFile = imagePath + "fond_credit.gif";

    /** Make a credit panel for the main renlador applet */
    public CreditPanel(Appletlike app) {
      super(id, statusText, app);
      setBackground(bgFile, 3);
    }
}
