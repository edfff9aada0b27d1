// Stand-in for a play-services service holder: its lock and count of active runs, as
// app.core2.DispatchTask kind 8 uses them.
package app.core2;

public class ServiceManager {
    public final Object lock = new Object();
    public int activeCount;
}
