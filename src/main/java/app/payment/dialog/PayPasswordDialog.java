/*
 * Captcha dialog holding the code input, captcha image, callback and owning activity that
 * DialogClickListener reads. All four fields start null and are assigned outside this class.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelrira.wallet.page.SetPayPasswordActivity;

import app.callback.TaskCallback;

/**
 * 人机验证弹窗
 */
public final class PayPasswordDialog extends Dialog {

    public EditText inputView;
    public ImageView captchaView;
    public TaskCallback callback;
    public SetPayPasswordActivity activity;

    public PayPasswordDialog(Context context) {
        super(context);
    }
}
