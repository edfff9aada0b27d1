package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Chars from start by step, until the next step would leave the char range.
 */
public final class CharProgressionIterator implements Iterator<Character> {
    private final int step;
    private int next;

    public CharProgressionIterator(char start, int step) {
        this.next = start;
        this.step = step;
    }

    @Override
    public boolean hasNext() {
        return next >= Character.MIN_VALUE && next <= Character.MAX_VALUE;
    }

    @Override
    public Character next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        char value = (char) next;
        next += step;
        return value;
    }
}
