// Stand-in for the event transport's schedule callback (renamed package).
package app.schedule;

public interface ScheduleCallback {
}
