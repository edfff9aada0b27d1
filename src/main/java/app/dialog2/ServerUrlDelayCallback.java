/*
 * Receives the measured delay for a server line and posts a DelayColorUpdater, built from this
 * callback, the time and mode 1, onto the view's handler.
 */
package app.dialog2;

import com.chen.apilibrary.http.NetworkUtils;
import com.calviro.im.widget.ServerUrlView;

import app.login.listeners.DelayColorUpdater;

public final class ServerUrlDelayCallback implements NetworkUtils.NetworkUtilCallback {

    public final ServerUrlView view;

    public ServerUrlDelayCallback(ServerUrlView view0) {
        this.view = view0;
    }

    @Override
    public final void getDelayDone(long time) {
        view.handler.post(new DelayColorUpdater(this, time, 1));
    }

}
