package renlador.utils;

/**
 * Something that can be labelled and pictorially represented with reference to an indoor map or a campus zone.
 *
 * @see Manif
 */
public interface Mapable {
/**
 * The name of the zone of the campus that must be prominently highlighted for this object to be
 * visible.
 */
public String getZoneName();

/**
 * The name of the indoor map that must be loaded for this object to be visible.
 */
public String getMapName();

/**
 * A panel displaying a summary of this object.
 */
public MapInfoPanel getMapInfoPanel(Appletlike app);
}
