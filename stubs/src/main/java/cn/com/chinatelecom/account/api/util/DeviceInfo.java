// Stand-in for the one-tap login SDK's device info (renamed): no SDK state, and the model name.
package cn.com.chinatelecom.account.api.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {
    public static Object getState() {
        return null;
    }

    public static String describe(Context context) {
        return Build.MODEL;
    }
}
