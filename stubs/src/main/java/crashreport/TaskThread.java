// Stand-in for the crash reporter SDK's worker (renamed): runs posted tasks on the main looper.
package crashreport;

import android.os.Handler;
import android.os.Looper;

public class TaskThread {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean post(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
