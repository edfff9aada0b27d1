package app.function;

import android.content.Context;

/**
 * A channel message's picture to open: where from and its address.
 */
public final class OfficialAccountData {
    public final Context context;
    public final String imageUrl;

    public OfficialAccountData(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    /** Runs the open step, as a task handed to a runner (app.core2.CrashTaskThread's default kind). */
    public void invoke() {
        com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.OfficialAccountMessageHolder.b(this);
    }
}
