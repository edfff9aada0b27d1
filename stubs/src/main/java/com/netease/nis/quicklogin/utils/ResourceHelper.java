// Stand-in for the NetEase one-tap phone login SDK's resource lookup by name.
package com.netease.nis.quicklogin.utils;

import android.content.Context;

public class ResourceHelper {
    private final Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    /** The drawable of this name in the app, 0 when there is none. */
    public int o(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
