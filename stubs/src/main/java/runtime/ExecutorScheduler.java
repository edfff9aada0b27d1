// Stand-in for the event transport's runtime with its send executor (renamed package).
package runtime;

import java.util.concurrent.Executor;

public class ExecutorScheduler extends app.transport.TransportRuntime implements RuntimeHolder {
    public Executor executor;
}
