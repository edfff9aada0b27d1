// Stand-in for an event transport graph factory (renamed package): keeps its inputs; the
// transport engine does not run here, so it provides nothing.
package app.factory;

import app.inject.Provider;

public final class PairFactory implements Provider {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
