/*
 * Creates plain threads named with a fixed prefix and a counter. getAndIncrement keeps the numbers
 * unique across concurrent callers, starting from 1.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂，线程依次命名为 "xTID#1"、"xTID#2"……
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        String threadName = "xTID#" + this.threadCounter.getAndIncrement();
        return new Thread(runnable, threadName);
    }
}
