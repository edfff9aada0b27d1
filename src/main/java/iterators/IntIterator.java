package iterators;

import java.util.Iterator;

/**
 * Iterator over ints without boxing in nextInt; next boxes.
 */
public abstract class IntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
