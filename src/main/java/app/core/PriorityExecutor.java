/*
 * Wraps a ThreadPoolExecutor whose work queue is a PriorityBlockingQueue ordered by
 * PriorityComparator, so waiting tasks are taken in that comparator's order rather than arrival
 * order. Pool sizes scale with CPU count and are computed once in the static initializer, and
 * every instance shares the same thread factory and comparator.
 */
package app.core;

import app.sdkinit.PriorityComparator;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于优先级队列的线程池执行器。
 */
public final class PriorityExecutor implements Executor {

    public static final int CORE_POOL_SIZE;

    public static final int MAX_POOL_SIZE;

    public static final NamedThreadFactory THREAD_FACTORY;

    public static final PriorityComparator queueComparator;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // Example: 4 processors give a core size of 9 and a maximum size of 17.
        CORE_POOL_SIZE = processors * 2 + 1;
        MAX_POOL_SIZE = processors * 4 + 1;
        // 创建后未被使用的计数器
        new AtomicInteger(0);
        THREAD_FACTORY = new NamedThreadFactory();
        queueComparator = new PriorityComparator(1);
    }

    public final ThreadPoolExecutor executor;

    public PriorityExecutor() {
        // 160 is only the initial capacity. The queue is unbounded, so tasks beyond the busy core
        // threads wait in it rather than starting extra threads, and every submitted task must be
        // comparable by queueComparator.
        PriorityBlockingQueue queue = new PriorityBlockingQueue(160, queueComparator);
        /*
         * 线程池参数：
         *   - corePoolSize = 2*CPU + 1
         *   - maximumPoolSize = 4*CPU + 1
         *   - keepAliveTime = 0
         *   - unit = TimeUnit.SECONDS
         *   - workQueue = PriorityBlockingQueue(160, queueComparator)
         *   - threadFactory = NamedThreadFactory
         *   - rejectedExecutionHandler = ThreadPoolExecutor.DiscardOldestPolicy
         */
        TimeUnit seconds = TimeUnit.SECONDS;
        ThreadPoolExecutor.DiscardOldestPolicy policy = new ThreadPoolExecutor.DiscardOldestPolicy();
        int corePoolSize = CORE_POOL_SIZE;
        int maxPoolSize = MAX_POOL_SIZE;
        NamedThreadFactory threadFactory = THREAD_FACTORY;
        // A keepAliveTime of 0 makes any thread above the core size end as soon as it is idle.
        this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 0L, seconds, queue, threadFactory, policy);
    }

    @Override
    public final void execute(Runnable runnable) {
        // The task runs at once on a new core thread while fewer than the core size exist;
        // otherwise it is queued and the comparator decides when it runs.
        executor.execute(runnable);
    }
}
