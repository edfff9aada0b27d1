// Stand-in for a sequential executor of a concurrency library (renamed package): its queue, state
// (1 idle .. 4 running), run count and logger, which app.core2.DispatchTask kind 6 drives.
package executor;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SerialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
