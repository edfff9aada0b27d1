/*
 * On click, asks the user to confirm logging out in a dialog built from the fragment's activity
 * and strings. The confirm button hands off to ClickDispatcher2 with this listener and code 20,
 * and cancel goes to ServerIdNavListener with code 4.
 */
package app.callback;

import android.view.View;

import com.august.wqiapp.R;
import com.calviro.im.profile.ProfileFragment;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

import app.dialog.DialogHelper;

import app.click.ClickDispatcher2;
import app.ui.ServerIdNavListener;

public final class LogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;
    public LogoutClickListener(ProfileFragment f) {

        this.fragment = f;
    }

    @Override
    public void onClick(View v) {

        DialogHelper.prepareDialog(new TUIKitDialog(fragment.getActivity()), true, true)
                .setTitle(fragment.getString(R.string.logout_tip))
                .setDialogWidth(0.75f)
                .setPositiveButton(fragment.getString(R.string.sure), new ClickDispatcher2(this, 20))
                .setNegativeButton(fragment.getString(R.string.cancel), new ServerIdNavListener(4))
                .show();
    }
};
