// Stand-in for the one-tap login SDK's network helpers (renamed): address check, trace id and
// network type.
package cn.com.chinatelecom.account.api.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class NetworkInfo2 {
    public static boolean isValidAddress(String address) {
        return address != null && address.matches("[0-9a-fA-F.:]+");
    }

    public static String newTraceId() {
        return UUID.randomUUID().toString();
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }
}
