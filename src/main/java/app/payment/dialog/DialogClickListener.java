/*
 * Click handler for the captcha dialog, where kind picks the button. A kind of 0 reloads the
 * captcha image, 1 closes the dialog, and any other value submits the typed code. Submitting
 * passes the code to the SetPayPasswordActivity held by the dialog's callback, which is then asked
 * to send an SMS code.
 */
package app.payment.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrira.wallet.page.SetPayPasswordActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public final class DialogClickListener implements View.OnClickListener {

    public final PayPasswordDialog dialog;
    public final int kind;

    public DialogClickListener(PayPasswordDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                if (dialog.captchaView != null) {
                    // Memory caching is skipped and disk caching is turned off, so each tap
                    // requests a new image instead of showing a cached one. Nothing loads when the
                    // dialog has no captcha view.
                    RequestBuilder<Drawable> drawable = Glide.with((Context) dialog.activity).load("/user/api/common/captcha/forget_paypwd?phone=null").skipMemoryCache(true);
                    drawable.diskCacheStrategy(DiskCacheStrategy.NONE).into(dialog.captchaView);
                }
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }

            default: {
                String value = dialog.inputView.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.toastShortMessage("请先输入人机验证码");
                } else if (dialog.callback != null) {
                    // The dialog is dismissed before the activity is called. With a null callback,
                    // a non-empty code is ignored and the dialog stays open. The cast fails if
                    // callback.target is not a SetPayPasswordActivity.
                    dialog.dismiss();
                    final SetPayPasswordActivity activity = (SetPayPasswordActivity) dialog.callback.target;
                    activity.phoneCode = value;
                    activity.sendSmsCode();
                }
                break;
            }
        }
    }
}
