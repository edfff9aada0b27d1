/*
 * Contract for a client that connects to a remote service, reports whether it is connected or
 * connecting, and hands out the service, its features, endpoint package, minimum version and
 * scopes. Callers start a connection with connect and a CallbackDispatcher, or with
 * connectWithSettings, and end it with either disconnect overload.
 */
package app.connect;

import callback.ServiceCallback;
import app.session.CallbackDispatcher;
import common.ClientSettings;
import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ConnectionClient {
    public abstract void connect(CallbackDispatcher callbackDispatcher);

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public abstract void startServiceBind();

    public abstract void getRemoteService(ServiceCallback serviceCallback);

    public abstract Feature[] getAvailableFeatures();

    public abstract String getEndpointPackageName();

    public abstract int getMinApkVersion();

    /**
     * Overload that takes a reason string alongside the disconnect.
     */
    public abstract void disconnect(String reason);

    public abstract Set getScopes();

    public abstract void connectWithSettings(ClientSettings clientSettings, Set set);

    public abstract boolean requiresSignIn();
}
