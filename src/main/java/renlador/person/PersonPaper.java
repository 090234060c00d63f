package renlador.person;

import renlador.utils.Appletlike;
import renlador.utils.PersonVector;
import renlador.utils.ScrollingPaper;

// Displays a list of searched names

class PersonPaper extends ScrollingPaper implements Runnable {

    private static final String id = "personPaper";
    private static final String statusText = "Click for more information";

    private Thread updater;
    private String updateName;

    PersonPaper (Appletlike parent) {
        super(id, statusText, parent);
    }


    /**
     * The running filter is interrupted first, and only the latest search ever installs its range.
     */
    synchronized void update (String search) {
        if (updater != null) {
            updater.interrupt();
        }
        updateName = search;
        updater = new Thread(this);
        updater.start();	// Install filtered set while not blocking the input
    }

    public synchronized void stop () {
        if (updater != null) {
            updater.interrupt();
        }
        updater = null;		// Release updater thread
    }

    public void run () {
        int firstLine;
        int lastLine;
        // Polls once a second until theData is set. A search typed before the list loads waits
        // here.
        while (theData == null) {
            try {
                Thread.sleep(1000);
                // Wait until the data has been loaded
            } catch (InterruptedException e) {
            }
        }
        PersonVector selectSet = new PersonVector(theData.toVector());
        if (updateName.equals("")) {
            firstLine = 0;
            lastLine = selectSet.size() - 1;
        } else {
            firstLine = searchFirst(updateName, selectSet);
            lastLine = searchLast(updateName, selectSet, firstLine);
        }
        synchronized (this) {
            // A search that a newer one or stop() has replaced installs nothing.
            if (updater == Thread.currentThread())
                setDataRange(theData, firstLine, lastLine);
        }
    }

    /**
     * Binary search for the lowest index whose getNomCaps() starts with searchMe. The list must be
     * sorted by getNomCaps(). Returns -1 when nothing matches.
     */
    private int searchFirst (String searchMe, PersonVector searchIn) {
        int lo = 0;
        int hi = searchIn.size() - 1;
        int mid = 0;
        String midStr = null;
        while (hi > lo) {
            mid = (lo + hi) / 2;
            midStr = searchIn.elementAt(mid).getNomCaps();
            if (midStr.startsWith(searchMe)) {
                // mid stays in range because it may itself be the first match.
                hi = mid;		// Result is in first half
            } else {
                if (midStr.compareTo(searchMe) < 0) {	// Result is in second half
                    lo = mid + 1;
                } else {					// Result is in first half
                    hi = mid - 1;
                }
            }
        }
        if (hi == lo) {
            mid = lo;
            midStr = searchIn.elementAt(mid).getNomCaps();
        }
        if (midStr != null && midStr.startsWith(searchMe)) {
            return mid;		// We found a match (an empty list leaves midStr null)
        } else {
            return -1;		// We found none
        }
    }

    /**
     * Finds the highest matching index at or after firstMatch, under the same sort order.
     */
    private int searchLast (String searchMe, PersonVector searchIn, int firstMatch) {
        int lo = firstMatch;
        int hi = searchIn.size() - 1;
        int mid = 0;
        String midStr = null;
        if (lo >= 0) {
            while (hi > lo) {
                // Rounding up keeps lo = mid moving forward. With lo 4 and hi 5, mid is 5 rather
                // than 4, so the loop cannot stall.
                mid = (hi + lo + 1) / 2;
                midStr = searchIn.elementAt(mid).getNomCaps();
                if (midStr.startsWith(searchMe)) {
                    lo = mid;		// Result is in second half
                } else {
                    if (midStr.compareTo(searchMe) < 0) {	// Result is in second half
                        lo = mid + 1;
                    } else {					// Result is in first half
                        hi = mid - 1;
                    }
                }
            }
            if (lo == hi) {
                mid = lo;
            }
            return mid;			// Match or not, we return whatever we found
        } else {
            // A firstMatch of -1 yields -2, so no match gives the range -1 to -2.
            return lo - 1;		// So this is how we return no-match, easy enough!
        }
    }
}
