// Stand-in for the component framework's executor registrar: its lazy background, blocking and
// lite executors.
package com.google.firebase.concurrent;

import app.firebase.dispatch.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Each pool here is plain, with default threads, unlike the library's named thread factories.
 */
public class ExecutorsRegistrar {
    public static final LazyValue a = new Lazy(4);
    public static final LazyValue b = new Lazy(2);
    public static final LazyValue c = new Lazy(1);

    private static final class Lazy implements LazyValue {
        private final int threads;
        private ScheduledExecutorService executor;

        Lazy(int threads) {
            this.threads = threads;
        }

        @Override
        public synchronized Object get() {
            if (executor == null) executor = Executors.newScheduledThreadPool(threads);
            return executor;
        }
    }
}
