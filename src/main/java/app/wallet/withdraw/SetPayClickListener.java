package app.wallet.withdraw;

import android.text.TextUtils;
import android.view.View;

import com.pelrira.wallet.page.SetPayPasswordActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 0 "next": keeps the six digits typed for the current step and moves on; the last step submits.
 * Set and forget take the new password twice; change first takes the old one (kept in smsCode,
 * which submitPassword sends as oldPassword). 1 sends the SMS code.
 */
public final class SetPayClickListener implements View.OnClickListener {
    public final SetPayPasswordActivity activity;
    public final int action;

    public SetPayClickListener(SetPayPasswordActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            activity.sendSmsCode();
            return;
        }
        if (!activity.passwordFull) {
            ToastUtil.toastShortMessage("请输入6位数字密码");
            return;
        }
        String password = TextUtils.join("", activity.binding.payPwdView.passwordList);
        int step = activity.payType == 2 ? activity.step - 1 : activity.step;
        if (activity.payType == 2 && step == 0) {
            activity.smsCode = password;
            activity.resetInput();
        } else if (step == 1) {
            activity.firstPassword = password;
            activity.resetInput();
        } else {
            activity.secondPassword = password;
            activity.updateButtonAndTip();
            activity.submitPassword();
        }
    }
}
