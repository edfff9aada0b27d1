package random;

import java.io.Serializable;

/**
 * The serial form of DefaultRandom. It resolves back to the shared defaultSource.
 */
public final class DefaultRandomSingleton implements Serializable {
	public static final DefaultRandomSingleton instance = new DefaultRandomSingleton();

	// When deserialized, a DefaultRandomSingleton instance resolves to
	// Randomness.defaultSource, not the singleton instance.
	private final Object readResolve() {
		return Randomness.defaultSource;
	}

	/**
	 * No fields are written, so the stream carries only the class.
	 */
	private static final long serialVersionUID = 0;
}
