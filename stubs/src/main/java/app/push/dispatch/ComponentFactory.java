// Stand-in for the messaging library's component holder (renamed package): the set found and the
// shared dispatcher.
package app.push.dispatch;

import java.util.Set;

public class ComponentFactory {
    public final Set set;
    public final CallbackDispatcher dispatcher;

    public ComponentFactory(Set set, CallbackDispatcher dispatcher) {
        this.set = set;
        this.dispatcher = dispatcher;
    }
}
