/*
 * Immutable int progression whose iteration is done by IntProgressionIterator. The constructor
 * rejects step 0 and trims last to the element the steps really reach.
 */
package app.util;

import java.util.Iterator;

import progression.ProgressionUtils;

/**
 * Ints from first towards last by step; last is the last element actually reached.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // For example, first 1, last 10 and step 4 give 1, 5, 9, so last is stored as 9.
        this.last = ProgressionUtils.getLastElement(first, last, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Empty when first lies past last in the step's direction, for example first 5 and last 1
        // with a positive step.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
