package app.serverurl;

import android.view.View;

import com.chen.apilibrary.bean.MessageEvent;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.calviro.im.login.serverurl.ServerUrlAdapter;
import com.calviro.im.login.serverurl.ServerUrlListActivity;

import org.greenrobot.eventbus.EventBus;

import app.config.AppHelper;
import app.dialog2.ServerUrlEditDialog;

/**
 * Row tap of the classic line rows. Without a list listener (the line dialog) it marks the row;
 * on the list screen opened to pick a line ("isSelect") it stores the line as the selected server
 * and closes; otherwise it opens the line for editing.
 */
public final class ServerUrlClickListener implements View.OnClickListener {
    public final ServerUrlAdapter adapter;
    public final ServerUrlBean bean;
    public final int position;

    public ServerUrlClickListener(ServerUrlAdapter adapter, ServerUrlBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.selectListener == null) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            return;
        }
        ServerUrlListActivity activity = (ServerUrlListActivity) adapter.context;
        if (activity.isSelectMode) {
            AppHelper.saveSelectedServerUrl(bean);
            EventBus.getDefault().post(new MessageEvent("refresh_server_url"));
            activity.finish();
            return;
        }
        ServerUrlEditDialog dialog = new ServerUrlEditDialog(activity);
        dialog.buildView();
        dialog.serverUrl = bean;
        dialog.titleView.setText("编辑线路");
        dialog.deleteButton.setVisibility(View.VISIBLE);
        dialog.nameEdit.setText(bean.name);
        dialog.urlEdit.setText(bean.url);
        dialog.listener = adapter.selectListener;
        dialog.show();
    }
}
