package app.callback;

/**
 * A role of the merged session callback that no caller reads through this type; it declares no
 * members.
 */
public interface ExpiredCrashReport {
}
