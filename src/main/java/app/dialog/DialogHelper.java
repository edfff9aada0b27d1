package app.dialog;

import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

/** Prepares a TUIKitDialog for a confirmation: built, and whether back and a tap outside close it. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static TUIKitDialog prepareDialog(TUIKitDialog dialog, boolean cancelable, boolean cancelOutside) {
        return dialog.builder().setCancelable(cancelable).setCancelOutside(cancelOutside);
    }
}
