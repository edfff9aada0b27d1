/*
 * Receives a measured delay for one server entry and posts a DelayColorUpdater with action 0 to
 * the entry's handler, so the badge repaint runs on that handler's thread.
 */
package app.login.listeners;

import com.chen.apilibrary.http.NetworkUtils;
import com.calviro.im.login.newui.ServerUrlView;

public final class ServerUrlDelayCallback implements NetworkUtils.NetworkUtilCallback {
    public final ServerUrlView view;

    public ServerUrlDelayCallback(ServerUrlView view) {
        this.view = view;
    }

    @Override
    public final void getDelayDone(long delay) {
        view.handler.post(new DelayColorUpdater(this, delay, 0));
    }
}
