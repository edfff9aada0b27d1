// Stand-in for the push service's Honor vendor service: the cached token and its prefs key, as
// tasks.OtherPushRunnable reads and writes them.
package com.tencent.android.tpush.honor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public static String c;

    public static String a() {
        return "xg_honor_token";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
