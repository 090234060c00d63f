/*
 * Describes one room by its name, building, level and zone, and lets it be drawn as a label,
 * mapped to a building_level map name with its own info panel, and parsed from text lines.
 */
package renlador.utils;

import java.awt.Graphics;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.IOException;

public class Unite implements Paintable, Literate, Mapable {
    private String name;
    private String buildingName;
    private String levelName;
    private String zoneName;
    private static final int xOffset = Scaler.scale(15);

    public Unite(String name, String buildingName, String levelName, String zoneName) {
        this.name = name;
        this.buildingName = buildingName;
        this.levelName = levelName;
        this.zoneName = zoneName;
    }

    public Unite() {
    }

    public String getName() {
        return name;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String toString() {
        return new StringBuffer("Unite[").append(name).
                append(", ").append(buildingName).
                append(", ").append(levelName).append(", ").append(zoneName).
                append("]").toString();
    }

    //---
    public void paint(Graphics g, int x, int y, ImageObserver observer) {
        g.drawString(name, x + xOffset, y);
    }

    // Mapable
    public String getMapName() {
        // For building A and level 2 this gives A_2.
        return new StringBuffer().append(buildingName).append("_").append(levelName).toString();
    }

    public MapInfoPanel getMapInfoPanel(Appletlike app) {
        UniteInfoPanel uip = new UniteInfoPanel(app);
        uip.setData(this);
        return uip;
    }

    //---
    // L i t e r a t e    method
    public synchronized Object read(DataInputStream inStr) throws IOException {
        // Each call also overwrites this object's own fields, which is why the method is
        // synchronized, and returns a fresh copy; end of stream gives null.
        String line = inStr.readLine();

        if (line == null) {
            return null;
        } else {
            // Expects name, level and zone separated by spaces: "101 2 North wing" gives name 101,
            // level 2 and zone "North wing". A line with fewer than two spaces makes substring
            // throw StringIndexOutOfBoundsException.
            int separatorIndex = line.indexOf(" ");
            int separatorIndex2 = line.indexOf(" ", separatorIndex + 1);
            name = line.substring(0, separatorIndex);
            // The building is fixed rather than read from the line.
            buildingName = "BFSH2";
            levelName = line.substring(separatorIndex + 1, separatorIndex2);
            zoneName = line.substring(separatorIndex2 + 1);

            return new Unite(name, buildingName, levelName, zoneName);
        }
    }
}
