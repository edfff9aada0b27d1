// Stand-in for the event transport's per-priority schedule (renamed): base and maximum delay and
// the job flags.
package app.scheduler;

import java.util.Set;

public final class JobPolicy {
    public final long baseDelay;
    public final long maxDelay;
    public final Set flags;

    public JobPolicy(long baseDelay, long maxDelay, Set flags) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
