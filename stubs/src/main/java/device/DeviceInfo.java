// Stand-in for the payment SDK's device-info helper (mac, Android id, signing digest) read by
// CommonUtils' statistics record.
package device;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    public String mac = "-";
    public String androidId = "-";

    public static DeviceInfo of(Context context) {
        DeviceInfo info = new DeviceInfo();
        if (context != null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) info.androidId = id;
        }
        return info;
    }

    public static String signature(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
