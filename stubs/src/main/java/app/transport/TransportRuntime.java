// Stand-in for the event transport's runtime as its send step reads it (renamed package): the
// logger, the backends by name and the store.
package app.transport;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class TransportRuntime {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public Object eventStore;
}
