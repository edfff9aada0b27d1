// Stand-in for the event transport's "guard failed" error (renamed package).
package app.sync;

public class GuardException extends RuntimeException {
    public GuardException(String message) {
        super(message);
    }
}
