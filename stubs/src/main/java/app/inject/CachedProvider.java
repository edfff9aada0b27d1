// Stand-in for the injection framework's double-checked provider (renamed package): asks its
// delegate once and keeps the value.
package app.inject;

public final class CachedProvider implements Provider {
    private final providers.Provider delegate;
    private volatile boolean done;
    private Object value;

    private CachedProvider(providers.Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(providers.Provider delegate) {
        return delegate instanceof CachedProvider ? (CachedProvider) delegate : new CachedProvider(delegate);
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
            }
        }
        return value;
    }
}
