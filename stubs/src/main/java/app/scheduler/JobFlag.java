// Stand-in for the event transport's job flags (renamed).
package app.scheduler;

public enum JobFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
