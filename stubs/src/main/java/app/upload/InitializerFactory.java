// Stand-in for the event transport's work initializer factory (renamed package): keeps its
// inputs; the transport engine does not run here, so it provides nothing.
package app.upload;

import app.inject.Provider;

public final class InitializerFactory implements Provider {
    public Object rootProvider;
    public Object storeProvider;
    public Object scheduler;
    public Object secondaryProvider;

    @Override
    public Object get() {
        return null;
    }
}
