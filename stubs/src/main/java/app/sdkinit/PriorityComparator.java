// Stand-in for a task library's priority comparator (renamed): orders queued runnables that are
// Comparable by their own order and keeps the others equal, as app.core.PriorityExecutor's queue
// uses it.
package app.sdkinit;

import java.util.Comparator;

public class PriorityComparator implements Comparator<Object> {
    public final int mode;

    public PriorityComparator(int mode) {
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return 0;
    }
}
