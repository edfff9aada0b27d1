// Stand-in for the component framework's undeclared-dependency error (renamed package).
package app.firebase.dispatch;

public class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
