/*
 * Routes a tapped offline push notification according to the IM login state. When the user is not
 * logged out, the custom ext payload is read from the intent, with special lookups for Xiaomi and
 * OPPO-family devices, and passed to AppUtils.validateOfflineMessage. When logged out, it either
 * raises a login event for host type 1 or launches the splash activity with the push data, then
 * calls the finish listener. routeOfflinePushText covers the same three cases for an ext string
 * that has already been extracted.
 */
package app.solrinex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushLog;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.TUIBuild;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.push2.AppLog;
import app.push2.FinishListener;
import app.session.AppUtils;

public abstract class OfflinePushHelper {
    /**
     * Holds the ext of a push that arrived while logged out under host type 1, because the event
     * raised then carries no parameters.
     */
    public static String pendingExt;

    public static void routeOfflinePush(Intent intent, FinishListener listener) {
        Context context = ServiceInitializer.getAppContext();
        // Any status other than logged out, including logging in, takes the parse path.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            TuiLog.i("c", "intent: " + intent);
            if (intent != null) {
                TuiLog.i("c", "parse OEM push");
                Bundle bundle = intent.getExtras();
                TuiLog.i("c", "bundle: " + bundle);
                // Returns quietly; the listener is only called on the splash path.
                if (bundle == null) {
                    TuiLog.i("c", "bundle is null");
                    return;
                }
                String ext = bundle.getString("ext");
                TuiLog.i("c", "push custom data ext: " + ext);
                // The plain ext extra takes priority; the device-specific lookups run only when it
                // is empty or missing.
                if (!TextUtils.isEmpty(ext)) {
                    AppUtils.validateOfflineMessage(ext);
                } else {
                    String ext2 = null;
                    Map<String, Object> entity = null;
                    // Brand and manufacturer are matched without regard to case, and a match on
                    // either one selects the device branch.
                    if ("xiaomi".equalsIgnoreCase(TUIBuild.getBrand())
                            || "xiaomi".equalsIgnoreCase(TUIBuild.getManufacturer())) {
                        try {
                            Serializable serializable =
                                    bundle.getSerializable("key_message");
                            // The Xiaomi message is read through reflection by calling its
                            // getExtra method, which is expected to return a map holding ext.
                            Method method = serializable.getClass().getMethod("getExtra", null);
                            entity = (Map<String, Object>) method.invoke(serializable, null);
                        } catch (Exception e) {
                            TuiLog.e("c", "getXiaomiMessage e = " + e);
                        }
                        // When reflection fails or returns null, an empty ext is still passed on
                        // to validateOfflineMessage.
                        if (entity == null) {
                            TuiLog.e("c", "getXiaomiMessage is null");
                            ext2 = "";
                        } else {
                            TuiLog.i(
                                    "c", "getXiaomiMessage ext: " + entity.get("ext").toString());
                            ext2 = entity.get("ext").toString();
                        }
                        AppUtils.validateOfflineMessage(ext2);
                    } else if ("oppo".equalsIgnoreCase(TUIBuild.getBrand())
                            || "realme".equalsIgnoreCase(TUIBuild.getBrand())
                            || "oneplus".equalsIgnoreCase(TUIBuild.getBrand())
                            || "oppo".equalsIgnoreCase(TUIBuild.getManufacturer())
                            || "realme".equalsIgnoreCase(TUIBuild.getManufacturer())
                            || "oneplus".equalsIgnoreCase(TUIBuild.getManufacturer())) {
                        // OPPO-family devices put the payload under the entity key; the loop logs
                        // every key until it reaches that one.
                        Set<String> keys = bundle.keySet();
                        if (keys != null) {
                            Iterator<String> iterator = keys.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                String key = iterator.next();
                                Object value = bundle.get(key);
                                TuiLog.i(
                                        "c", "push custom data key: " + key + " value: " + value);
                                if (TextUtils.equals("entity", key)) {
                                    ext2 = value.toString();
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(ext2)
                                && new Gson().fromJson(ext2, AppLog.class) != null) {
                            throw new ClassCastException();
                        }
                    } else {
                        TuiLog.i("c", "ext is null");
                    }
                }
            }
        } else if (TUIConfig.getTUIHostType() == 1) {
            // Logged out under host type 1: the whole intent is handed to the listeners of the
            // RTCube login event.
            TUIOfflinePushLog.e("i", "rtcube not logined");
            Map<String, Object> params = new HashMap<>();
            params.put("offlinePushIntentData", intent);
            TUICore.notifyEvent("notifyRTCubeEventKey", "notifyRTCubeLoginSubKey", params);
        } else {
            // Otherwise a splash activity is found by its action and launcher categories, given a
            // copy of the push extras, and started before the listener is notified.
            Intent intentAction = new Intent();
            intentAction.setAction("com.tencent.qloud.splash");
            intentAction.addCategory("android.intent.category.LAUNCHER");
            intentAction.addCategory("android.intent.category.DEFAULT");
            if (intent != null) {
                intentAction.putExtras(intent);
            }
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
            // context.
            intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentAction);
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public static void routeOfflinePushText(String ext, FinishListener listener) {
        Context context = ServiceInitializer.getAppContext();
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            // Logged in: the ext is handled at once and the listener is not called.
            AppUtils.validateOfflineMessage(ext);
            return;
        }
        if (TUIConfig.getTUIHostType() == 1) {
            pendingExt = ext;
            TUICore.notifyEvent("notifyRTCubeEventKey", "notifyRTCubeLoginSubKey", null);
        } else {
            Intent intent = new Intent();
            intent.setAction("com.tencent.qloud.splash");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addCategory("android.intent.category.DEFAULT");
            // An empty ext is left out of the splash intent rather than added as an empty extra.
            if (!TextUtils.isEmpty(ext)) {
                intent.putExtra("ext", ext);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (listener != null) {
                listener.onFinish();
            }
        }
    }
}
