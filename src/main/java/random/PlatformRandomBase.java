package random;

import java.util.Random;

/*
 * Base class for Randomness instances backed by java.util.Random instances.
 */
public abstract class PlatformRandomBase extends Randomness {

	public abstract Random getRandom();

	@Override
	public final int nextInt2() {
		return getRandom().nextInt();
	}

	public PlatformRandomBase() {
		super(0);
	}

}
