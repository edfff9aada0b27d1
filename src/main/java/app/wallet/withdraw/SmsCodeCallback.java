/*
 * One object serves SetPayPasswordActivity in two roles: Resettable's release closes the screen,
 * and the HttpInterface methods handle the SMS code request's answer.
 */
package app.wallet.withdraw;

import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.page.SetPayPasswordActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.theme.Resettable;

/**
 * Title bar of the pay password screen (back finishes it) and the answer to its SMS code request.
 */
public final class SmsCodeCallback implements Resettable, HttpInterface {
    public final SetPayPasswordActivity owner;

    public SmsCodeCallback(SetPayPasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        owner.finish();
    }

    /**
     * Nothing is needed when the request ends, whatever its outcome.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(int stateCode, String msg) {
        // On failure the server's message is shown, and smsSent and the button text are left as
        // they were.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onSuccess(int stateCode, BaseResponseData response) {
        // smsSent is set before the label and toast change, so the activity can tell that a code
        // went out.
        owner.smsSent = true;
        owner.binding.tvGetCode.setText("已发送");
        ToastUtil.toastShortMessage("验证码已发送");
    }
}
