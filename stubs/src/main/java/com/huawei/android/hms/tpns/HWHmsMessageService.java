// Stand-in for the push service's Huawei vendor service: the cached token and its prefs key, as
// tasks.OtherPushRunnable reads and writes them.
package com.huawei.android.hms.tpns;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HWHmsMessageService extends Service {
    public static String b;

    public static String c() {
        return "xg_hw_token";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
