/*
 * Immutable settings for an event store: a storage cap in bytes, a load batch size, a timeout in
 * milliseconds for entering a critical section, a clean-up age and a per-row blob size limit.
 * DEFAULT holds the preset values, and equals, hashCode and toString all cover the same five
 * fields, so configs with equal fields are interchangeable as map keys.
 */
package app.eventstore;

import util.StringOps;

public final class EventStoreConfig {
    /**
     * Built once in the static initializer: 10485760 bytes of storage (10 MiB), batches of 200, a
     * 10000 ms timeout, a clean-up age of 604800000 and 81920 bytes per row.
     */
    public static final EventStoreConfig DEFAULT;
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(final long maxStorageSizeInBytes, final int loadBatchSize, final int criticalSectionEnterTimeoutMs, final long eventCleanUpAge, final int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so this check admits only EventStoreConfig instances, never
        // subclasses.
        if (o instanceof EventStoreConfig) {
            final EventStoreConfig eventStoreConfig = (EventStoreConfig) o;
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long maxStorageSizeInBytes = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XORing its high and low 32 bits, and the running value
        // is multiplied by 1000003 (0xF4243 is the same number) before the next field is XORed in.
        // Overflow simply wraps. For DEFAULT, 10485760 has no high bits set, so its fold is
        // 10485760 itself.
        final int n = (((1000003 * ((int)(maxStorageSizeInBytes ^ maxStorageSizeInBytes >>> 32) ^ 0xF4243) ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003 ^ (int)(this.eventCleanUpAge >>> 32 ^ this.eventCleanUpAge)) * 1000003 ^ this.maxBlobByteSizePerRow;
        return n;
    }

    @Override
    public final String toString() {
        // StringOps.appendIntString receives the last field together with the closing brace.
        return StringOps.appendIntString(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(this.maxStorageSizeInBytes)
                .append(", loadBatchSize=").append(this.loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(this.criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(this.eventCleanUpAge).append(", maxBlobByteSizePerRow="), this.maxBlobByteSizePerRow, "}");
    }

    static {
        DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    }
}
