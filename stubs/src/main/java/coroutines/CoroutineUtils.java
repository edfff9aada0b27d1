// Stand-in for the coroutine library's uncaught-exception step (renamed package): hands the error
// to the thread's uncaught-exception handler.
package coroutines;

public class CoroutineUtils {
    public static void handleException(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, error);
    }
}
