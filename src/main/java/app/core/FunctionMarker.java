package app.core;

/**
 * Marker shared by the app.function callback interfaces; it declares no members.
 */
public interface FunctionMarker {
}
