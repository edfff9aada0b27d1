// Stand-in for the payment SDK's global context holder (no registry serves that SDK). The SDK's own
// initialisation fills it; nothing in this app starts that SDK, so it stays null and NetUtil's
// network-class lookups answer "unknown" as their null checks say.
package core;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
