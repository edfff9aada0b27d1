// Stand-in for the component framework's empty deferred handler (renamed package).
package app.firebase.dispatch;

public class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
