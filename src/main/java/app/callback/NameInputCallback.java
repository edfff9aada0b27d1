/*
 * Checks text typed into a popup input card. Text that passes becomes the nickname (mode 0) or the
 * signature (any other mode) of the self-detail screen, and the profile is saved. Text that fails
 * only shows the supplied error message as a toast and changes nothing.
 */
package app.callback;

import com.calviro.im.profile.SelfDetailMinamalistActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;

import java.util.regex.Pattern;

public final class NameInputCallback implements PopupInputCard.OnClickListener {
    public final SelfDetailMinamalistActivity activity;
    public final String errorMessage;
    public final int mode;

    public NameInputCallback(SelfDetailMinamalistActivity activity, String errorMessage, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void onClick(String text) {
        String errorMessage = this.errorMessage;
        SelfDetailMinamalistActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Allowed characters are ASCII letters, digits, underscore and the CJK ideograph
                // range U+4E00 to U+9FA5, and the * lets an empty string pass. For example "ab_1"
                // passes, while "a b" fails on the space.
                if (!Pattern.matches("^[a-zA-Z0-9_一-龥]*$", text)) {
                    ToastUtil.toastShortMessage(errorMessage);
                    break;
                } else {
                    activity.nickName = text;
                    activity.updateProfile();
                    break;
                }
            default:
                // Same pattern and behaviour as mode 0, applied to the signature field instead.
                if (!Pattern.matches("^[a-zA-Z0-9_一-龥]*$", text)) {
                    ToastUtil.toastShortMessage(errorMessage);
                    break;
                } else {
                    activity.signature = text;
                    activity.updateProfile();
                    break;
                }
        }
    }
}
