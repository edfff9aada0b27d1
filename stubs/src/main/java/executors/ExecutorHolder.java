// Stand-in for the component framework's direct executor (renamed package): runs at once.
package executors;

import java.util.concurrent.Executor;

public enum ExecutorHolder implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
