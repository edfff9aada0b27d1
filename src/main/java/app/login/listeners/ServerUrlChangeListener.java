/*
 * Forwards an OnChangeListener notification to ServerUrlListActivityNew, calling its
 * refreshUrlList once for each onChange.
 */
package app.login.listeners;

import app.dialog2.OnChangeListener;
import com.calviro.im.login.newui.ServerUrlListActivityNew;

public final class ServerUrlChangeListener implements OnChangeListener {
    public final ServerUrlListActivityNew activity;

    public ServerUrlChangeListener(ServerUrlListActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onChange() {
        int refreshInterval = ServerUrlListActivityNew.refreshIntervalSeconds;
        activity.refreshUrlList();
    }
}
