/*
 * Groups ClosedRange, Iterable and MappedMarker into one type and adds no members of its own.
 */
package app.util;

import markers.MappedMarker;

public abstract class CharRange implements ClosedRange, Iterable, MappedMarker {
}
