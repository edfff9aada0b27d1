/*
 * Recolors a server entry's status badge from a measured delay; it runs as a Runnable posted by a
 * delay callback. The action code decides which callback type is expected and which views change.
 * Action 0 updates the badge and its translucent halo, while any other value updates only the
 * badge. Both paths then show the selected server's name when one exists.
 */
package app.login.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import app.config.AppHelper;

import com.august.wqiapp.R;
import com.chen.apilibrary.http.NetworkUtils;

public final class DelayColorUpdater implements Runnable {
    public final NetworkUtils.NetworkUtilCallback callback;
    public final long delay;
    public final int action;

    public DelayColorUpdater(NetworkUtils.NetworkUtilCallback callback, long delay, int action) {
        this.action = action;
        this.callback = callback;
        this.delay = delay;
    }

    @Override
    public final void run() {
        int color;
        GradientDrawable haloDrawable;
        switch (action) {
            case 0:
                // NetworkUtils turns the delay into a color string, which is parsed here.
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                color = Color.parseColor(NetworkUtils.getColorByDelay(delay));
                // Action 0 must be paired with this package's ServerUrlDelayCallback, and other
                // actions with the one in app.dialog2. A mismatched pair throws ClassCastException
                // at this cast.
                ServerUrlDelayCallback delayCallback = (ServerUrlDelayCallback)callback;
                GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(delayCallback.view.context, R.drawable.bg_gray_round);
                if(background != null){
                    background.setColor(color);
                }
                delayCallback.view.statusView.setBackground(background);
                haloDrawable = (GradientDrawable) ContextCompat.getDrawable(delayCallback.view.context, R.drawable.bg_api_badge_halo);
                if (haloDrawable != null) {
                    // The halo keeps the badge's red, green and blue values at alpha 46 of 255,
                    // about 18 percent opacity.
                    haloDrawable.setColor(Color.argb(46, Color.red(color), Color.green(color), Color.blue(color)));
                }
                delayCallback.view.statusHaloView.setBackground(haloDrawable);
                // The name is set only when a server is selected. Otherwise the text is left as it
                // was.
                if (AppHelper.getSelectedServerUrl() != null) {
                    delayCallback.view.nameView.setText(AppHelper.getSelectedServerUrl().name);
                }
                break;
            case 1:
            default:
                app.dialog2.ServerUrlDelayCallback dialogCallback = (app.dialog2.ServerUrlDelayCallback)callback;
                GradientDrawable dialogBackground = (GradientDrawable) ContextCompat.getDrawable(dialogCallback.view.context, R.drawable.bg_gray_round);
                if (dialogBackground != null) {
                    dialogBackground.setColor(Color.parseColor(NetworkUtils.getColorByDelay(delay)));
                }
                dialogCallback.view.statusView.setBackground(dialogBackground);
                if (AppHelper.getSelectedServerUrl() != null) {
                    dialogCallback.view.nameView.setText(AppHelper.getSelectedServerUrl().name);
                }
        }
    }
}
