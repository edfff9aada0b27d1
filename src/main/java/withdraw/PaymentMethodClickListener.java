/*
 * Drives the two buttons of the add-payment-method screen. Action 0 opens the system content
 * picker for any image, with request code 1. Any other action checks the form for the chosen
 * paymentType and posts it through addPaymentWay, leaving the reply to TaskCallback kind 4. A
 * missing required field shows a toast and returns before the progress dialog or the request.
 */
package withdraw;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.callback.TaskCallback;
import app.dialog3.NetUtil;
import app.pay.PaymentMethod;

/**
 * Add payment method: 0 picks the pay-code image (answered in onActivityResult), 1 submits the
 * form of the chosen type (bank card: bank, branch, card number; Alipay / WeChat: name, account and
 * the uploaded pay code).
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    public final AddPaymentMethodActivity activity;
    public final int action;

    public PaymentMethodClickListener(AddPaymentMethodActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 1);
            return;
        }
        BaseRequestBean params = new BaseRequestBean();
        // "type" is sent for every method; the branches below add the fields that each method
        // needs.
        params.addParams("type", activity.paymentType.code);
        if (activity.paymentType == PaymentMethod.BANK_CARD) {
            String bank = activity.binding.fivBankName.valueText.getText().toString();
            // Only the card number is trimmed. The bank name is read from the picker's value text
            // and sent as shown.
            String cardNumber = activity.binding.fivCardNumber.inputView.getText().toString().trim();
            if (TextUtils.isEmpty(bank)) {
                ToastUtil.toastShortMessage("请选择银行");
                return;
            }
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtil.toastShortMessage("请输入银行卡号");
                return;
            }
            params.addParams("bankName", bank);
            // The branch name is optional and is sent even when it is empty.
            params.addParams("bankBranch", activity.binding.fivBankNameSub.inputView.getText().toString().trim());
            params.addParams("account", cardNumber);
        } else {
            String account = activity.binding.fivAccount.inputView.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                // The field's own hint doubles as the error toast, so the hint text must read as a
                // request.
                ToastUtil.toastShortMessage(activity.binding.fivAccount.inputView.getHint().toString());
                return;
            }
            // bankName is sent below as "url". When it is empty or null, the submit stops with the
            // upload-the-pay-code toast.
            if (TextUtils.isEmpty(activity.bankName)) {
                ToastUtil.toastShortMessage("请上传收款码");
                return;
            }
            params.addParams("nickName", activity.binding.fivNickName.inputView.getText().toString().trim());
            params.addParams("account", account);
            params.addParams("url", activity.bankName);
        }
        NetUtil.showProgressDialog(activity, "", false);
        HttpClient.addPaymentWay(params, new TaskCallback(activity, 4), 1);
    }
}
