/*
 * Shows a full-width payment-password dialog. show inflates the layout, trims the title, and links
 * the PayPwdView to its on-screen keypad and to the caller's PwdInputCallback. It then shows or
 * hides a pay-type row filled from payType. Tapping the close icon dismisses the dialog through
 * onClick, and touching outside also cancels it.
 */
package paypassword;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrira.wallet.R;
import com.pelrira.wallet.widget.SettingItem;
import com.pelrira.wallet.widget.paypassword.PayPwdView;
import com.pelrira.wallet.widget.paypassword.PwdInputMethodView;

import app.payment.dialog.BackKeyListener;
import app.report.DispatchCallback;
import app.pay.PayChannel;

public final class PayPasswordDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public PayPwdView pwdView;
    public SettingItem payTypeItem;
    /**
     * Defaults to ali; show copies its label and icon into the pay-type row, so assign it before
     * calling show.
     */
    public PayChannel payType = PayChannel.ali;

    public PayPasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    public void show(String title, boolean showPayType, PwdInputCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.view_pay_password_dialog, null, false);
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setOnKeyListener(new BackKeyListener(3));

        Window window = getWindow();
        // Zero decor padding, a full-width window and a transparent decor background leave only
        // the inflated layout visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));

        try {
            // Keeps the text after the first full-width colon: "Pay：100" becomes "100", "a：b：c"
            // becomes "b", and a title without that colon is shown as is. Any exception, such as
            // one from a null title, leaves the title unchanged.
            if (title.contains("：") && title.split("：").length > 1) {
                title = title.split("：")[1];
            }
        } catch (Exception e) {
            // ignore
        }
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(title);

        pwdView = contentView.findViewById(R.id.payPwdView);
        PwdInputMethodView inputMethodView = contentView.findViewById(R.id.inputMethodView);
        pwdView.setInputMethodView(inputMethodView);
        // The caller's callback is handed to the password view; this dialog never calls it itself.
        pwdView.setInputCallBack(callback);

        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        payTypeItem = contentView.findViewById(R.id.setting_pay_type);
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        payTypeItem.setVisibility(showPayType ? View.VISIBLE : View.GONE);
        payTypeItem.setOnSettingItemClick(new DispatchCallback(this, 15));

        PayChannel payType = this.payType;
        this.payType = payType;
        if (payTypeItem != null) {
            payTypeItem.setRightText(payType.label);
            payTypeItem.rightIconView.setVisibility(View.VISIBLE);
            payTypeItem.rightIconView.setImageResource(payType.iconRes);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is wired to this listener; any other view id is ignored.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
