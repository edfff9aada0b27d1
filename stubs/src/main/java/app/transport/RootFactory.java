// Stand-in for the event transport's executor factory (renamed package, part of its injection
// graph): the transport engine does not run here, so it provides nothing.
package app.transport;

import app.inject.Provider;

public enum RootFactory implements Provider {
    INSTANCE;

    @Override
    public Object get() {
        return null;
    }
}
