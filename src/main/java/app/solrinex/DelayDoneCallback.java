/*
 * Records the measured delay on one server entry, then counts down the latch that the server
 * selection waits on.
 */
package app.solrinex;

import android.util.Log;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.NetworkUtils;

import java.util.concurrent.CountDownLatch;

public final class DelayDoneCallback implements NetworkUtils.NetworkUtilCallback {
    public final ServerUrlBean bean;
    public final CountDownLatch latch;

    public DelayDoneCallback(ServerUrlBean bean, CountDownLatch latch) {
        this.bean = bean;
        this.latch = latch;
    }

    @Override
    public final void getDelayDone(long delay) {
        Log.d("h", "getFastUrl: " + bean.name + " " + bean.url + " " + delay);
        // The delay is written before the countdown so the thread waiting on the latch reads it
        // once await returns.
        bean.delay = delay;
        latch.countDown();
    }
}
