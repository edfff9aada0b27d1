// Stand-in for the payment SDK's user-agent builder (no registry serves that SDK): the members
// app.dialog3.NetUtil calls, built from the device's own Build fields.
package agent;

import android.content.Context;
import android.os.Build;

import device.ContextInfo;

public final class UserAgentBuilder {
    private static final UserAgentBuilder INSTANCE = new UserAgentBuilder();

    public static UserAgentBuilder getInstance() {
        return INSTANCE;
    }

    public String buildUserAgent(ContextInfo info) {
        return "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + info.tid;
    }

    public static String buildPa(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
