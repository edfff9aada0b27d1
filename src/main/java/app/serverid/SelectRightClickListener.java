package app.serverid;

import android.view.View;

import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

/**
 * Title-bar right button of the classic server-id list: toggles edit mode, in which a row tap
 * opens the entry for editing instead of picking it.
 */
public final class SelectRightClickListener implements View.OnClickListener {
    public final ServerIdSelectActivity activity;

    public SelectRightClickListener(ServerIdSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean editMode = !activity.adapter.editMode;
        activity.adapter.editMode = editMode;
        activity.titleBar.setTitle(editMode ? "取消编辑" : "编辑", ITitleBarLayout.Position.RIGHT);
        activity.adapter.notifyDataSetChanged();
    }
}
