/*
 * Shows a logout confirmation dialog for the minimalist profile fragment. Confirm routes to
 * ClickDispatcher2 with this listener and code 23, and cancel routes to ServerIdNavListener with
 * code 5. The fragment must still be attached, since its activity and string resources are read
 * while the dialog is built.
 */
package app.callback;

import android.view.View;

import com.august.wqiapp.R;
import com.calviro.im.profile.ProfileMinimalistFragment;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

import app.dialog.DialogHelper;

import app.click.ClickDispatcher2;
import app.ui.ServerIdNavListener;

public final class MinimalistLogoutClickListener implements View.OnClickListener {

    public final ProfileMinimalistFragment fragment;

    public MinimalistLogoutClickListener(ProfileMinimalistFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        DialogHelper.prepareDialog(new TUIKitDialog(fragment.getActivity()), true, true)
                .setTitle(fragment.getString(R.string.logout_tip))
                .setDialogWidth(0.75f)
                .setPositiveButton(fragment.getString(R.string.sure), new ClickDispatcher2(this, 23))
                .setNegativeButton(fragment.getString(R.string.cancel), new ServerIdNavListener(5))
                .show();
    }
}
