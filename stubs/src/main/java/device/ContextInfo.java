// Stand-in for the payment SDK's device context record (no registry serves that SDK): the terminal
// id and client key it sends, made once per process.
package device;

import android.content.Context;

import java.util.UUID;

public final class ContextInfo {
    private static ContextInfo instance;
    public final String tid;
    public final String clientKey;

    private ContextInfo(String tid, String clientKey) {
        this.tid = tid;
        this.clientKey = clientKey;
    }

    public static synchronized ContextInfo from(Context context) {
        if (instance == null) {
            instance = new ContextInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString().substring(0, 10));
        }
        return instance;
    }
}
