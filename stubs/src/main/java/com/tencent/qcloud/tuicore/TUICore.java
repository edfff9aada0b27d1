// Stand-in for TUICore's hub (com.tencent.qcloud.tuicore.TUICore): written from the app's callers.
// Services, object factories, extensions and events by name, and the router that starts an
// activity by its simple class name, looked up among the activities of the app's manifest.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIObjectFactory;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();
    private static final Map<String, ITUIObjectFactory> objectFactories = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUIExtension>> extensions = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUINotification>> events = new ConcurrentHashMap<>();
    private static Map<String, String> activities;
    private static int resultKeys;

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    /** The service's answer, or null when no service has that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }

    public static void registerObjectFactory(String factoryName, ITUIObjectFactory factory) {
        objectFactories.put(factoryName, factory);
    }

    public static Object createObject(String factoryName, String objectName, Map<String, Object> param) {
        ITUIObjectFactory factory = objectFactories.get(factoryName);
        return factory == null ? null : factory.onCreateObject(objectName, param);
    }

    public static void registerExtension(String extensionID, ITUIExtension extension) {
        List<ITUIExtension> list = extensions.computeIfAbsent(extensionID, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(extension)) {
            list.add(extension);
        }
    }

    /** The items every extension registered under extensionID gives, heaviest first. */
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        List<TUIExtensionInfo> result = new ArrayList<>();
        List<ITUIExtension> list = extensions.get(extensionID);
        if (list != null) {
            Map<String, Object> safeParam = param == null ? new HashMap<>() : param;
            for (ITUIExtension extension : list) {
                List<TUIExtensionInfo> infos = extension.onGetExtension(extensionID, safeParam);
                if (infos != null) {
                    result.addAll(infos);
                }
            }
        }
        Collections.sort(result);
        return result;
    }

    /** Lets every extension registered under extensionID fill parentView; true when one did. */
    public static boolean raiseExtension(String extensionID, android.view.View parentView, Map<String, Object> param) {
        boolean raised = false;
        List<ITUIExtension> list = extensions.get(extensionID);
        if (list != null) {
            for (ITUIExtension extension : list) {
                raised |= extension.onRaiseExtension(extensionID, parentView, param);
            }
        }
        return raised;
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.computeIfAbsent(key + "\u0000" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) {
            list.add(notification);
        }
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.get(key + "\u0000" + subKey);
        if (list != null) {
            list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = events.get(key + "\u0000" + subKey);
        if (list != null) {
            for (ITUINotification notification : list) {
                notification.onNotifyEvent(key, subKey, param);
            }
        }
    }

    /** Simple class name to class name, for every activity of the app's manifest. */
    private static synchronized String activityClass(Context context, String simpleName) {
        if (activities == null) {
            activities = new HashMap<>();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        String name = activity.name;
                        activities.put(name.substring(name.lastIndexOf('.') + 1), name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "no package info: " + e);
            }
        }
        return activities.get(simpleName);
    }

    private static Intent intentFor(Context context, String activityName, Bundle param) {
        String className = activityClass(context, activityName);
        if (className == null) {
            Log.e(TAG, "no activity named " + activityName + " in the manifest");
            return null;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        if (param != null) {
            intent.putExtras(param);
        }
        return intent;
    }

    /** Starts the activity from the application context. */
    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param, -1);
    }

    /**
     * starter: an Activity or Fragment (for a result when requestCode >= 0), or a Context, or null
     * for the application context.
     */
    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        Context context = starter instanceof Fragment ? ((Fragment) starter).getContext()
                : starter instanceof Context ? (Context) starter : ServiceInitializer.getAppContext();
        if (context == null) {
            Log.e(TAG, "no context to start " + activityName);
            return;
        }
        Intent intent = intentFor(context, activityName, param);
        if (intent == null) {
            return;
        }
        if (starter instanceof Fragment) {
            ((Fragment) starter).startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts the activity class; callback hears its result once. */
    public static void startActivityForResult(ActivityResultCaller caller, Class<? extends Activity> activityClass,
                                              Bundle param, ActivityResultCallback<ActivityResult> callback) {
        Context context = caller instanceof Fragment ? ((Fragment) caller).getContext() : (Context) caller;
        Intent intent = new Intent(context, activityClass);
        if (param != null) {
            intent.putExtras(param);
        }
        ComponentActivity activity = caller instanceof Fragment ? ((Fragment) caller).requireActivity() : (ComponentActivity) caller;
        // the registry, unlike registerForActivityResult, takes a launcher after the activity started
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("TUICore.result." + (resultKeys++),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (callback != null) {
                        callback.onActivityResult(result);
                    }
                });
        launcher[0].launch(intent);
    }
}
