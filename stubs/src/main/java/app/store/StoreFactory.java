// Stand-in for the event transport's store factory (renamed package): keeps its inputs; the
// transport engine does not run here, so it provides nothing.
package app.store;

import app.inject.Provider;

public final class StoreFactory implements Provider {
    public final Object callbackFactory;
    public final Object source;
    public final int kind;

    public StoreFactory(Object callbackFactory, Object source, int kind) {
        this.callbackFactory = callbackFactory;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
