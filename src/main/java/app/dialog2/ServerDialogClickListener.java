/*
 * Handles the three clickable areas of ServerUrlDialog2. Action 0 saves the adapter's selected
 * line, posts a refresh_server_url event on the default EventBus and closes the dialog. Action 1
 * only closes it, and any other value starts a refresh of the line list.
 */
package app.dialog2;

import android.view.View;
import org.greenrobot.eventbus.EventBus;

import com.chen.apilibrary.bean.MessageEvent;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.calviro.im.login.serverurl.ServerUrlAdapter;

import app.callback.MultiCallbackHandler;
import app.config.AppHelper;
import app.login.ui.ResendCodeTimer;
import app.solrinex.ServerSelector;

public final class ServerDialogClickListener implements View.OnClickListener {
    /**
     * 0.确认选中线路
     * 1.关闭弹窗
     * 其他.刷新线路
     */
    public final int action;
    public final ServerUrlDialog2 dialog;

    public ServerDialogClickListener(ServerUrlDialog2 dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ServerUrlAdapter adapter = dialog.adapter;
                // A selectedPosition of -1 means no line is chosen; confirm then does nothing and
                // the dialog stays open.
                ServerUrlBean selectedUrl = (adapter.selectedPosition == -1) ? null : adapter.datas.get(adapter.selectedPosition);
                if (selectedUrl != null) {
                    AppHelper.saveSelectedServerUrl(selectedUrl);
                    EventBus.getDefault().post(new MessageEvent("refresh_server_url"));
                    dialog.dismiss();
                }
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                // The flag blocks repeat taps while a refresh is running, and this class sets it
                // but never clears it. The refresh control is greyed out through
                // updateRefreshState(false), and a timer is started with the dialog.
                if (!dialog.refreshing) {
                    dialog.refreshing = true;
                    ServerSelector.fetchServerListFrom(0, new MultiCallbackHandler(dialog, 6));

                    dialog.updateRefreshState(false);
                    new ResendCodeTimer(dialog).start();
                }
                break;
        }

    }
}
