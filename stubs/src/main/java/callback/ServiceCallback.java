// Stand-in for the play-services connection callback that app.core2.DispatchTask kind 5 handles.
package callback;

import java.util.Set;

public class ServiceCallback {
    public Object client;
    public Object manager;
    public Object apiKey;
    public Object clientSettings;
    public Set scopes;
    public boolean connected;
}
