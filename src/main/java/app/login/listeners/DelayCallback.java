package app.login.listeners;

import android.graphics.Color;

import com.chen.apilibrary.http.NetworkUtils;
import com.calviro.im.login.newui.ServerUrlAdapterNew;

import java.util.Locale;

/**
 * Shows a row's measured delay ("超时" for a failed probe) in the colour NetworkUtils gives it.
 * The probe thread delivers the delay, so the view change is posted to the row's activity.
 */
public final class DelayCallback implements NetworkUtils.NetworkUtilCallback {
    public final ServerUrlAdapterNew adapter;
    public final DelayResultCallback holder;

    public DelayCallback(ServerUrlAdapterNew adapter, DelayResultCallback holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void getDelayDone(long delay) {
        adapter.activity.runOnUiThread(() -> {
            holder.delayView.setText(delay < 0 ? "超时" : String.format(Locale.getDefault(), "%dms", delay));
            holder.delayView.setTextColor(Color.parseColor(NetworkUtils.getColorByDelay(delay)));
        });
    }
}
