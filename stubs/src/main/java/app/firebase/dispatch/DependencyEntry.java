// Stand-in for the component framework's dependency declaration (renamed package): injection 0
// direct, 1 provider, 2 deferred; type 2 a set.
package app.firebase.dispatch;

public class DependencyEntry {
    public final DependencyKey key;
    public final int type;
    public final int injection;

    public DependencyEntry(DependencyKey key, int type, int injection) {
        this.key = key;
        this.type = type;
        this.injection = injection;
    }
}
