package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 posts to the main thread; any other mode runs the task inline.
    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                // A new Handler is made on each call; post returns at once, so the task runs later
                // on the main thread, never inside execute.
                new Handler(Looper.getMainLooper()).post(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
