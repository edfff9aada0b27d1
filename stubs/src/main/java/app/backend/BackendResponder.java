// Stand-in for the event transport's backend that decorates events (renamed package).
package app.backend;

import app.event.EventContext;

public interface BackendResponder extends app.transport.TransportBackend {
    EventContext prepare(EventContext event);
}
