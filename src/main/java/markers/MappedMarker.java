package markers;

/**
 * Marks app.util ranges and progressions as read-only Kotlin collections; it declares no members.
 */
public interface MappedMarker {
}
