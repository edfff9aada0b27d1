/*
 * Handles dialog button presses for four kinds of target chosen by type. Types 0 and 1 check a
 * checkbox, dismiss the dialog and, when getPrivacyDialogAuto is true, click a follow-up view.
 * Type 2 calls ConfirmAction.confirm, and any other type dismisses both the dialog and a
 * ProgressHolder.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.netease.nis.quicklogin.ui.CmccLoginActivity;

import action.ConfirmAction;
import app.dialog2.ProgressHolder;

/**
 * Dialog button listener whose behaviour is selected by {@code type}.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // Type 0 is the positive button of the dialog built by ActionClickListener type 0,
                // so target is that listener and its host is the CmccLoginActivity.
                ActionClickListener actionClickListener = (ActionClickListener) this.target;
                ((CmccLoginActivity) actionClickListener.host).N.setChecked(true);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (((CmccLoginActivity) actionClickListener.host).S.getPrivacyDialogAuto()) {
                    ((CmccLoginActivity) actionClickListener.host).L.performClick();
                    return;
                }
                return;
            case 1:
                // Type 1 reaches its activity through an ExpiredCrashReport target.
                ExpiredCrashReport expiredCrashReport = (ExpiredCrashReport) this.target;
                expiredCrashReport.activity.b.setChecked(true);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (expiredCrashReport.activity.l.getPrivacyDialogAuto()) {
                    expiredCrashReport.activity.g.performClick();
                    return;
                }
                return;
            case 2:
                ((ConfirmAction) this.target).confirm();
                return;
            default:
                // Here dialogInterface must be non-null, because it is dismissed directly before
                // the ProgressHolder.
                dialogInterface.dismiss();
                ((ProgressHolder) this.target).dismiss();
                return;
        }
    }
}
