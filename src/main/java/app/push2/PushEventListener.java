/*
 * Logs every TUI notification but acts only on offline-push notify events that have a non-null
 * param. It passes the "ext" entry, cast to String, to OfflinePushHelper.routeOfflinePushText with
 * a null second argument.
 */
package app.push2;

import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

import app.solrinex.OfflinePushHelper;

public final class PushEventListener implements ITUINotification {

    /**
     * 推送通知回调
     */
    @Override
    public final void onNotifyEvent(String key, String subKey, Map param) {
        Log.d("e", "onNotifyEvent key = " + key + "subKey = " + subKey);
        if ("offlinePushNotifyEvent".equals(key)) {
            if ("notifyNotificationEvent".equals(subKey)) {
                if (param != null) {
                    String jsonString = (String) param.get("ext");
                    OfflinePushHelper.routeOfflinePushText(jsonString, null);
                }
            }
        }
    }
}
