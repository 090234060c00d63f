package renlador.utils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A <i>literate</i> class can read itself from a {@link java.io.DataInputStream}.
 */
public interface Literate {
	/**
	 * Builds a new object from the stream. Manif returns null when no record holds a title.
	 */
	public Object read(DataInputStream in) throws IOException;
}
