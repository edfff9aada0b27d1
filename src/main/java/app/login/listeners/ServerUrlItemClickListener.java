package app.login.listeners;

import android.view.View;

import com.chen.apilibrary.bean.MessageEvent;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.calviro.im.login.newui.ServerUrlAdapterNew;

import org.greenrobot.eventbus.EventBus;

import app.config.AppHelper;
import app.dialog2.ServerUrlEditDialog;

/**
 * Row tap of the new line list. Opened to pick a line ("isSelect"), it stores the line as the
 * selected server, tells the line views and closes; otherwise it opens the line for editing.
 */
public final class ServerUrlItemClickListener implements View.OnClickListener {
    public final ServerUrlAdapterNew adapter;
    public final DelayResultCallback holder;
    public final ServerUrlBean item;

    public ServerUrlItemClickListener(ServerUrlAdapterNew adapter, DelayResultCallback holder, ServerUrlBean item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.activity.selectMode) {
            AppHelper.saveSelectedServerUrl(item);
            EventBus.getDefault().post(new MessageEvent("refresh_server_url"));
            adapter.activity.finish();
            return;
        }
        ServerUrlEditDialog dialog = new ServerUrlEditDialog(adapter.activity);
        dialog.buildView();
        dialog.serverUrl = item;
        dialog.titleView.setText("编辑线路");
        dialog.deleteButton.setVisibility(View.VISIBLE);
        dialog.nameEdit.setText(item.name);
        dialog.urlEdit.setText(item.url);
        dialog.listener = adapter.currentSelector;
        dialog.show();
    }
}
