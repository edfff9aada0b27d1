// Stand-in for the injection framework's instance factory (renamed package): provides the value
// it was made with.
package app.holder;

import app.inject.Provider;

public final class ValueHolder implements Provider {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
