/*
 * Holds four untyped fields that two methods read in different ways. toJsonString casts them to
 * String or JSONObject and serialises them as one JSON object. get() instead casts them to
 * providers and factories, calls each one once, and packs the results into a new MultiRoleHolder.
 * So a given instance works only with the method matching what its fields hold, and the wrong one
 * fails with a ClassCastException. getInstance lazily creates one shared instance whose fields
 * start out null.
 */
package app.push;

import com.google.firebase.messaging.MultiRoleHolder;

import app.component.ServiceComponent;
import app.dependency.DependencyProvider;
import app.eventstore.EventStore;
import app.factory.ValueFactory;
import app.time.Clock;
import app.listener.ListenerHolder;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushPayload implements Clock {
    /**
     * Volatile so the double-checked lock below never hands another thread a reference to a
     * half-constructed instance.
     */
    public static volatile PushPayload instance;

    public Object clientId;
    public Object msgType;
    public Object param;
    public Object func;

    public PushPayload(String type) {
        super();
        this.msgType = type;
    }

    public PushPayload() {
        super();
    }

    public static PushPayload getInstance() {
        if (instance == null) {
            synchronized (PushPayload.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new PushPayload();
                }
            }
        }
        return instance;
    }

    /*
     Build the parameters of the request
     */
    public String toJsonString() throws JSONException {
        // Each value is cast before put, so a field of another type throws ClassCastException; a
        // null field just leaves its key out of the object, so the bare shared instance serialises
        // to "{}".
        JSONObject parametersJson = new JSONObject();
        parametersJson.put("clientId", (String) clientId);
        parametersJson.put("func", (String) func);
        parametersJson.put("param", (JSONObject) param);
        parametersJson.put("msgType", (String) msgType);
        return parametersJson.toString();
    }

    /**
     * Field roles differ from their names here: func supplies slot a, msgType b, param c and
     * clientId d. Every field must be set, or the casts throw.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((DependencyProvider) func).get();
        EventStore eventStore = (EventStore) ((DependencyProvider) msgType).get();
        ServiceComponent component = (ServiceComponent) ((ValueFactory) param).get();
        ListenerHolder listenerHolder = (ListenerHolder) ((DependencyProvider) clientId).get();
        MultiRoleHolder result = new MultiRoleHolder();
        result.a = executor;
        result.b = eventStore;
        result.c = component;
        result.d = listenerHolder;
        return result;
    }
}
