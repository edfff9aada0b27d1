// Stand-in for the event transport's scheduler factory (renamed): keeps its inputs; the transport
// engine does not run here, so it provides nothing.
package app.core2;

import app.inject.Provider;

public final class SchedulerFactory implements Provider {
    public final Object[] inputs;

    public SchedulerFactory(Object rootProvider, Object registryProvider, Object scheduler, Object storeProvider, Object secondaryProvider) {
        this.inputs = new Object[] {rootProvider, registryProvider, scheduler, storeProvider, secondaryProvider};
    }

    @Override
    public Object get() {
        return null;
    }
}
