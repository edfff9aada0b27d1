// Stand-in for the component framework's lazy value interface and the event transport's clocks
// (renamed package; the merged callback classes implement it with get(), the clocks with
// currentTime()/getElapsedRealtime(), read through getTime()).
package app.time;

import android.os.SystemClock;

public interface Clock {
    default Object get() {
        return null;
    }

    default long currentTime() {
        return System.currentTimeMillis();
    }

    default long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    default long getTime() {
        return currentTime();
    }
}
