// Stand-in for the play-services API manager: its connections by key, as app.core2.DispatchTask
// kind 5 reads them.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map connections = new ConcurrentHashMap();
}
