// Stand-in for the event transport's transport object (renamed package): its runtime and clocks.
package transport;

public class CrashRecord {
    public runtime.RuntimeHolder runtime;
    public Clock wallClock;
    public Clock uptimeClock;

    public interface Clock {
        long now();
    }
}
