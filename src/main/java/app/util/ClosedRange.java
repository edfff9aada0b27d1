/*
 * Exposes a range's bounds as Comparable values, with the end included in the range.
 */
package app.util;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
