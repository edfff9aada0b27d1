// Stand-in for the crash reporter's app and device info holder (renamed): the values the callers
// read, filled from the package manager.
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The first create, get or from call with a non-null context builds the one shared instance,
 * preferring the application context. Later calls return that same instance, and getInstance gives
 * null until one exists. If the package lookup fails, the empty defaults stay.
 */
public class AppInfo {
    private static AppInfo instance;
    public String deviceId;
    public String region = "";
    public String currentVersion = "";
    public String processName = "";
    public String appVersion = "";
    public String appName = "";
    public String bundleId = "";
    public String sdkVersion;
    public boolean debug;
    public String extraParam = "";
    public String appChannel = "";
    public String packageName = "";
    public String appId = "";
    public String deviceModel = Build.MODEL;
    public List blockedSdks = new ArrayList();
    private final Map<String, String> values = new HashMap<>();

    private AppInfo(Context context) {
        packageName = bundleId = context.getPackageName();
        processName = packageName;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = currentVersion = String.valueOf(info.versionName);
            appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        } catch (Exception ignored) {
            // keeps the empty values
        }
    }

    public static synchronized AppInfo create(Context context) {
        if (instance == null && context != null) instance = new AppInfo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public static AppInfo get(Context context) {
        return create(context);
    }

    public static AppInfo from(Context context) {
        return create(context);
    }

    public static synchronized AppInfo getInstance() {
        return instance;
    }

    public void load() {
        appId = values.containsKey("APP_ID") ? values.get("APP_ID") : appId;
    }

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    public void ensureSdkVersion() {
        if (sdkVersion == null) sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    public synchronized String getDeviceId() {
        if (deviceId == null) deviceId = String.valueOf(Process.myUid());
        return deviceId;
    }
}
