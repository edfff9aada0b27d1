// Stand-in for the messaging library's pending task cache (renamed package): entries by key.
package taskcache;

import java.util.HashMap;
import java.util.Map;

public class TaskCache {
    public final Map entries = new HashMap();
}
