/*
 * Either finishes ServerUrlListActivity or opens a blank ServerUrlEditDialog for a new line. The
 * dialog gets the adapter's selectListener, the same one row edits use, so adding and editing
 * report through one listener.
 */
package app.serverurl;

import android.view.View;

import com.calviro.im.login.serverurl.ServerUrlListActivity;

import app.dialog2.ServerUrlEditDialog;

/**
 * Title back (0) and "add a line" (1) of the classic line list.
 */
public final class NavClickListener implements View.OnClickListener {
    public final ServerUrlListActivity activity;
    public final int action;

    public NavClickListener(ServerUrlListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; any other action opens the add dialog.
        if (action == 0) {
            activity.finish();
            return;
        }
        ServerUrlEditDialog dialog = new ServerUrlEditDialog(activity);
        // buildView must run before show, and the listener is attached before the dialog appears.
        dialog.buildView();
        dialog.listener = activity.adapter.selectListener;
        dialog.show();
    }
}
