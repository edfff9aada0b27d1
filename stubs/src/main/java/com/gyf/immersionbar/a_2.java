// Stand-in for the status-bar library's bar-size reader (renamed): made from an activity.
package com.gyf.immersionbar;

import android.app.Activity;

public class a_2 {
    public a_2(Activity activity) {
    }
}
