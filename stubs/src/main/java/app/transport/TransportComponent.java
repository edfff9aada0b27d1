// Stand-in for the event transport's generated component (renamed package): the providers of its
// graph.
package app.transport;

import app.callbacks.ActionCallback;
import app.holder.ValueHolder;
import app.provider.ValueSource;

public final class TransportComponent {
    public ValueSource rootProvider;
    public ValueHolder contextHolder;
    public ValueSource registryProvider;
    public ActionCallback callbackFactory;
    public ValueSource storeProvider;
    public ValueSource runtimeProvider;
}
