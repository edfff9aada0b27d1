package onepass;

import android.app.Activity;

import com.netease.nis.quicklogin.UnifyUiConfig;

/** The one-tap login page's look for the screen that opens it. */
public final class UiConfigFactory {
    private UiConfigFactory() {
    }

    public static UnifyUiConfig create(Activity activity) {
        return new UnifyUiConfig();
    }
}
