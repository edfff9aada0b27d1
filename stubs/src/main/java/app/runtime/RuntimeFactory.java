// Stand-in for the event transport's runtime factory (renamed package): keeps its inputs; the
// transport engine does not run here, so it provides nothing.
package app.runtime;

import app.inject.Provider;

public final class RuntimeFactory implements Provider {
    public final Object[] inputs;

    public RuntimeFactory(Object schedulerFactory, Object uploaderFactory, int kind, Object initializerFactory) {
        this.inputs = new Object[] {schedulerFactory, uploaderFactory, kind, initializerFactory};
    }

    @Override
    public Object get() {
        return null;
    }
}
