package app.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.chen.apilibrary.http.NetworkUtils;
import com.calviro.im.login.serverurl.ServerUrlAdapter;

import java.util.Locale;

import app.serverurl.AdapterCallback;

/**
 * Shows a classic row's measured delay ("超时" for a failed probe) in the colour NetworkUtils gives
 * it, on the adapter's activity thread.
 */
public final class AdapterDelayCallback implements NetworkUtils.NetworkUtilCallback {
    public final ServerUrlAdapter adapter;
    public final AdapterCallback holder;

    public AdapterDelayCallback(ServerUrlAdapter adapter, AdapterCallback holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void getDelayDone(long delay) {
        ((Activity) adapter.context).runOnUiThread(() -> {
            holder.delayView.setText(delay < 0 ? "超时" : String.format(Locale.getDefault(), "%dms", delay));
            holder.delayView.setTextColor(Color.parseColor(NetworkUtils.getColorByDelay(delay)));
        });
    }
}
