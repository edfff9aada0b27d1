// Stand-in for the play-services availability checker (renamed): play services are never
// present here (status 1, missing), and no notification is shown.
package app.certs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ActivityClickListener {
    public int getAvailabilityStatus(Context context, int minVersion) {
        return 1;
    }

    public Intent getErrorResolutionIntent(int status, String tag, Context context) {
        return null;
    }

    public void showErrorNotification(Context context, int status, PendingIntent intent) {
    }
}
