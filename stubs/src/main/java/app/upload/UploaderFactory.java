// Stand-in for the event transport's uploader factory (renamed package): keeps its inputs; the
// transport engine does not run here, so it provides nothing.
package app.upload;

import app.inject.Provider;

public final class UploaderFactory implements Provider {
    public final int kind;
    public Object contextHolder;
    public Object registryProvider;
    public Object storeProvider;
    public Object scheduler;
    public Object rootProvider;
    public Object secondaryProvider;
    public Object tertiaryProvider;

    public UploaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
