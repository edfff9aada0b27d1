package app.session;

import java.security.SecureRandom;

/**
 * {@link SecureRandom} that records in {@link AppUtils} that random bytes
 * have been requested, then behaves as a normal {@link SecureRandom}.
 */
public final class SeedMarkingRandom extends SecureRandom {
    /**
     * Locks this instance first and AppUtils.class second; other code taking both locks must keep
     * this order.
     */
    @Override
    public final synchronized void nextBytes(byte[] bytes) {
        // Mark the first use before delegating to the super-class implementation.
        synchronized (AppUtils.class) {
            // The flag only ever moves from false to true.
            if (!AppUtils.initialized) {
                AppUtils.initialized = true;
            }
        }
        super.nextBytes(bytes);
    }
}
