/*
 * Holds a clock and a map from ColumnType to JobPolicy, and computes retry delays from them.
 * Equality and hash code depend on both fields.
 */
package app.scheduler;

import app.time.Clock;

import app.model.ColumnType;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long computeBackoffDelay(ColumnType columnType, long now, int attempt) {
        // Time remaining from the clock's current time until now; the computed delay is never
        // shorter than this.
        long j3 = now - this.clock.getTime();
        // A ColumnType with no policy gives null, and the next line then throws
        // NullPointerException.
        JobPolicy policy = (JobPolicy) this.values.get(columnType);
        long min = policy.baseDelay;
        int i4 = attempt - 1;
        long j5 = min > 1 ? min : 2L;
        // Grows by powers of 3 and is stretched for small bases. For example, with baseDelay 1000
        // at attempt 3 the factor is ln 10000 / ln 2000 ≈ 1.21, giving 9 × 1000 × 1.21 ≈ 10905
        // before clamping. At attempt 1 the log of 0 is negative infinity, so the factor falls
        // back to 1 and the delay is baseDelay.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(j5 * i4));
        // The delay is raised to at least j3 and then capped at the policy's maxDelay, so the cap
        // wins when the two conflict.
        return Math.min(Math.max((long) (Math.pow(3.0d, i4) * ((double) min) * max), j3), policy.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SchedulerConfig) {
                SchedulerConfig other = (SchedulerConfig) obj;
                if (clock.equals(other.clock) && values.equals(other.values)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes both fields that equals compares, so equal configs always share a hash code.
        return (clock.hashCode() ^ 1000003) * 1000003 ^ values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
