/*
 * A closed int range from first to last, built on IntProgression with a step, whose equality, hash
 * and membership use only the bounds.
 */
package app.util;

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * 1..0 is empty because first is greater than last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public Comparable getStart() {
        return this.first;
    }

    public boolean contains(int i) {
        // Checks bounds only and ignores step, so 1..5 with step 2 still contains 2.
        return this.first <= i && i <= this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Every empty range equals every other empty range whatever its bounds, and hashCode
            // returns -1 for all of them to match.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            IntRange that = (IntRange) other;
            return this.first == that.first && this.last == that.last;
        }
        return false;
    }

    @Override
    public Comparable getEndInclusive() {
        return last;
    }

    @Override
    public int hashCode() {
        // For 2..5 this gives 31*2 + 5 = 67.
        return isEmpty() ? -1 : (31 * this.first) + this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
