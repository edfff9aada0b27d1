package app.platform;

import random.Randomness;

/**
 * Platform choices; ServiceFactory picks the random source for the running SDK level.
 */
public abstract class PlatformSupport {
    public abstract Randomness defaultRandom();
}
