/*
 * Finds the last value a stepped int range really reaches.
 */
package progression;

/**
 * Arithmetic for progressions: the last element a progression reaches from start towards end.
 */
public final class ProgressionUtils {
    private ProgressionUtils() {
    }

    public static int getLastElement(int start, int end, int step) {
        if (step > 0) {
            // For example, with start 0, end 10 and step 3, differenceModulo gives 1, so the last
            // element is 9.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    /**
     * Keeps the result in 0..b-1 for positive b: -1 mod 3 gives 2, not -1.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }
}
