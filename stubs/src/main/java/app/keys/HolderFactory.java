// Stand-in for an event transport graph factory (renamed package): keeps its input; the
// transport engine does not run here, so it provides nothing.
package app.keys;

import app.inject.Provider;

public final class HolderFactory implements Provider {
    public final Object holder;
    public final int kind;

    public HolderFactory(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
