/*
 * Mutable entry ordered by its timestamp alone. compareTo ignores start, priority, tag and the
 * flags.
 */
package app.core2;

public final class TimedEntry implements Comparable {
    public long start;
    public boolean cancelled;
    public boolean repeating;
    public String tag;
    public long timestamp;
    public int priority;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TimedEntry other = (TimedEntry) obj;
        long j = this.timestamp;
        if (other == null) {
            return 1;
        }
        // The sign of the difference gives the result, so timestamps 100 and 40 give 1. A null
        // other also gives 1, placing this entry after it.
        long diff = j - other.timestamp;
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }
        return 0;
    }
}
