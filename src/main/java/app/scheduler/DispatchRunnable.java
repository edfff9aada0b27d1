/*
 * Runs one dispatch attempt for a transport context. It first runs a guarded store task, then
 * checks connectivity. When offline, it reschedules the context for the next attempt through a
 * guarded RetryCallable; when online, it uploads for the current attempt. A GuardException skips
 * the upload and reschedules directly, and the callback runs in every case.
 */
package app.scheduler;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.view.inputmethod.AccountScreenCallback;

import java.util.Objects;

import app.events.EventRecord;

import app.sync.GuardException;
import app.sync.ListenerHolder;

import app.eventstore.EventStorage;
import app.eventstore.ListenerRegistry;

public final class DispatchRunnable implements Runnable {
    public final SlaRecord backend;
    public final EventRecord transportContext;
    public final int attempt;
    public final Runnable callback;

    public DispatchRunnable(
            SlaRecord backend,
            EventRecord transportContext,
            int attempt,
            Runnable callback
    ) {
        this.backend = backend;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public void run() {
        SlaRecord backend = this.backend;
        EventRecord transportContext = this.transportContext;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        ListenerHolder listener = backend.listenerHolder;
        try {
            EventStorage guard = backend.eventStore;
            Objects.requireNonNull(guard);
            // This guarded step runs before the network check, so if it throws GuardException
            // neither upload nor the offline path is reached.
            AccountScreenCallback target = new AccountScreenCallback(guard, 16);
            ((ListenerRegistry) listener).runGuarded(target);
            // The string "connectivity" is the system service name for ConnectivityManager.
            // getActiveNetworkInfo returns null when no network is active, which is treated the
            // same as not connected.
            NetworkInfo networkInfo = ((ConnectivityManager) backend.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                RetryCallable mapper = new RetryCallable(backend, transportContext, attempt);
                ((ListenerRegistry) listener).runGuarded(mapper);
            } else {
                backend.upload(transportContext, attempt);
            }
        } catch (GuardException e) {
            // For example, a failed attempt 2 is scheduled again as attempt 3, with false as the
            // final flag.
            backend.retryScheduler.schedule(transportContext, attempt + 1, false);
        } finally {
            // Runs after an upload, an offline retry or a guard failure alike; other exceptions
            // still propagate, but only after the callback has run.
            callback.run();
        }
    }
}
