/*
 * Guarded task that asks the backend's retry scheduler to run the context again at attempt + 1,
 * with false as the final flag; for example, attempt 1 is rescheduled as 2. It always returns
 * null.
 */
package app.scheduler;

import app.events.EventRecord;

import app.sync.GuardedTask;

public final class RetryCallable implements GuardedTask {
    public final SlaRecord backend;
    public final EventRecord transportContext;
    public final int attempt;

    public RetryCallable(SlaRecord backend, EventRecord transportContext, int attempt) {
        this.backend = backend;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        this.backend.retryScheduler.schedule(this.transportContext, this.attempt + 1, false);
        return null;
    }
}
