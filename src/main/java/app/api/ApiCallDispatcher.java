package app.api;

/**
 * The dispatcher ApiHolder keeps for API calls made on the main looper; callers read no member of it.
 */
public final class ApiCallDispatcher {
}
