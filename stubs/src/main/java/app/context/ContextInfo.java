// Stand-in for the payment SDK's device and session info (renamed package): the tid pair it is
// given.
package app.context;

import android.content.Context;

public class ContextInfo {
    private static ContextInfo instance;
    public String tid;
    public String tidKey;

    public static synchronized ContextInfo getInstance(Context context) {
        if (instance == null) instance = new ContextInfo();
        return instance;
    }

    public synchronized void update(String tid, String key) {
        this.tid = tid;
        this.tidKey = key;
    }
}
