// Stand-in for the play-services wake lock wrapper (renamed package): counts holds in memory.
package wakelock;

public class WakeLockWrapper {
    public final Object lock = new Object();
    public String tag = "";
    public int count;

    public boolean isHeld() {
        return count > 0;
    }

    public void release() {
        if (count > 0) count--;
    }

    public void releaseAll() {
        count = 0;
    }
}
