/*
 * Logs each incoming broadcast and forwards its "ext" string extra to OfflinePushHelper for
 * routing, logging an error instead when the intent is null.
 */
package com.calviro.im.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.solrinex.TuiLog;
import app.solrinex.OfflinePushHelper;

public class OfflinePushLocalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TuiLog.d("OfflinePushLocalReceiver", "BROADCAST_PUSH_RECEIVER intent = " + intent);
        if (intent != null) {
            // ext is null when the sender omitted the extra; it is passed on unchanged, with null
            // as the second argument.
            String ext = intent.getStringExtra("ext");
            OfflinePushHelper.routeOfflinePushText(ext, null);
        } else {
            TuiLog.e("OfflinePushLocalReceiver", "onReceive ext is null");
        }
    }
}
