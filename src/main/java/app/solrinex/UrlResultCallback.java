package app.solrinex;

/** Told when a server-line list fetch has ended, found or not. */
public interface UrlResultCallback {
    void onResult();
}
