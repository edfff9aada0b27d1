/*
 * Toggles the server-id list between browsing and editing when the title bar's right button is
 * clicked.
 */
package app.login.listeners;

import android.view.View;

import com.calviro.im.login.newui.ServerIdSelectActivityNew;
import com.calviro.im.login.newui.ServerIdSelectAdapterNew;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public final class ServerIdEditClickListener implements View.OnClickListener {
    public final ServerIdSelectActivityNew activity;

    public ServerIdEditClickListener(ServerIdSelectActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ServerIdSelectAdapterNew adapter = activity.adapter;
        boolean isEditMode = adapter.editMode;
        adapter.editMode = !isEditMode;
        // The label names what the next click will do: entering edit mode shows the cancel-edit
        // text, and leaving it restores the edit text.
        String title = !isEditMode ? "取消编辑" : "编辑";
        activity.titleBar.setTitle(title, ITitleBarLayout.Position.RIGHT);
        // A full rebind makes every row redraw for the new editMode.
        activity.adapter.notifyDataSetChanged();
    }
}
