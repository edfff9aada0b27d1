/*
 * Runs deferred work for one of two targets, picked by which constructor was used. The listener
 * form passes count to the listener's suspend handler. The queue form runs up to count queued
 * Runnables in order on the calling thread.
 */
package app.task2;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueDrainTask implements Runnable {
    public final Object target;
    public final int count;
    public final int kind;

    public QueueDrainTask(MenuDismissListener listener, int count1) {
        kind = 0;
        this.target = listener;
        this.count = count1;
    }

    public QueueDrainTask(int count, LinkedBlockingQueue queue) {
        kind = 1;
        this.count = count;
        this.target = queue;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                ((MenuDismissListener)this.target).handleSuspend(this.count);
            break;

            default:
                LinkedBlockingQueue mBackgroundQueue = (LinkedBlockingQueue)this.target;
                // Stops early once the queue is empty; for example, with count 5 and three queued
                // tasks, three run and the loop ends.
                for (int i = 0; i < this.count; i++) {
                    Runnable r = (Runnable) mBackgroundQueue.poll();
                    if (r == null) {
                        break;
                    }
                    // Each task runs on this thread in turn, so a task that throws stops the rest
                    // of the batch.
                    r.run();
                }
            break;
        }
    }
}
