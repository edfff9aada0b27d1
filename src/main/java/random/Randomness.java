/*
 * Abstract integer source with two shared instances: a DefaultRandom that forwards to
 * platformRandom, and platformRandom itself, supplied by ServiceFactory.
 */
package random;

import app.service.ServiceFactory;

public abstract class Randomness {

	public abstract int nextInt2();

	public static final DefaultRandom defaultSource = new DefaultRandom();

	public static final Randomness platformRandom = new ServiceFactory().defaultRandom();

	public Randomness() { }

	public Randomness(int unused) { }

}
