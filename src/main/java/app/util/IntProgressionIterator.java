/*
 * Walks an int progression from first by step and stops after yielding finalElement. The loop ends
 * only when next equals finalElement, so last must be reachable from first in whole steps: (1, 5,
 * 2) yields 1, 3, 5.
 */
package app.util;

import java.util.NoSuchElementException;

import iterators.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNextValue;
    public final int step;
    public int next;

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Yielding finalElement clears hasNextValue, so a further call throws
        // NoSuchElementException.
        if (value == this.finalElement) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // An empty progression, such as first 5, last 1, step 1, starts with hasNextValue false
        // and next set to last.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNextValue = z;
        this.next = z ? first : last;
    }
}
