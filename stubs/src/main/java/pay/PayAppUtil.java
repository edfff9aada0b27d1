// Stand-in for the payment SDK's app checks (no registry serves that SDK): the wallet packages it
// knows, and whether one is installed.
package pay;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PayAppUtil {
    public static final String[] packageNames = {"com.eg.android.AlipayGphone"};

    public static boolean isInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
