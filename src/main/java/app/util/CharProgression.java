/*
 * A char progression with a fixed step of 1 whose iterator starts at first and advances by step.
 */
package app.util;

import java.util.Iterator;

import markers.MappedMarker;
import progression.ProgressionUtils;

public abstract class CharProgression implements Iterable, MappedMarker {
    public final char first;
    public final int step;

    @Override
    public final Iterator iterator() {
        char start = first;
        return new app.util.CharProgressionIterator(start, step);
    }

    public CharProgression() {
        // The start comes from ProgressionUtils, while the step is always 1.
        this.first = (char) ProgressionUtils.getLastElement(1, 0, 1);
        this.step = 1;
    }
}
