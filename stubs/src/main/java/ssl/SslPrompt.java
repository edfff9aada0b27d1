// Stand-in for the payment SDK's certificate prompt holder (renamed package): its activity.
package ssl;

import android.app.Activity;

public class SslPrompt {
    public Activity activity;
}
