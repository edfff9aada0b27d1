package random;

import java.io.Serializable;

/*
 * Randomness that delegates to Randomness.platformRandom.
 */
public final class DefaultRandom extends Randomness implements Serializable {

	/**
	 * Holds no state. Every instance draws from the shared platformRandom.
	 */
	public DefaultRandom() {
		super(0);
	}

	@Override
	public final int nextInt2() {
		// Reads the static field on each call, not at construction time.
		return platformRandom.nextInt2();
	}

	private final Object writeReplace() {
		// Serialized as DefaultRandomSingleton.instance, which resolves back to
		// Randomness.defaultSource when deserialized.
		return DefaultRandomSingleton.instance;
	}

}
