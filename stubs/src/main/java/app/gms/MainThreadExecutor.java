// Stand-in for the play-services direct executor (renamed package): runs at once.
package app.gms;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
