/*
 * Forwards get to a volatile inner provider, so a delegate installed on one thread is visible to
 * callers on others; it also holds shared default dispatcher and factory instances.
 */
package app.firebase.dispatch;

import providers.Provider;

public final class DeferredProvider implements Provider {
    public static final ComponentDispatcher defaultDispatcher = new ComponentDispatcher(0);
    public static final IndexedAction defaultFactory = new IndexedAction(1);
    public ComponentDispatcher fallback;
    public volatile Provider provider;

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
