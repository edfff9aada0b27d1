/*
 * Handles the save button on a payment-method row. For a bank card it puts the shown card number
 * on the clipboard as plain text and confirms with a toast. For any other method it only shows a
 * toast telling the user to long-press the image.
 */
package w4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.pay.PaymentMethod;

/**
 * The save button of a payment-method row: a bank card copies its number; a QR method tells to
 * long-press the image.
 */
public final class SlaRecord implements View.OnClickListener {
    public final PaymentMethodAdapter adapter;
    public final PaymentMethod method;
    public final MyPaymentMethodBean item;

    public SlaRecord(PaymentMethodAdapter adapter, PaymentMethod method, MyPaymentMethodBean item) {
        this.adapter = adapter;
        this.method = method;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Any method other than BANK_CARD, including null, returns here before the clipboard is
        // touched.
        if (method != PaymentMethod.BANK_CARD) {
            ToastUtil.toastShortMessage("长按图片保存到相册");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("card", item.getShowContent()));
        ToastUtil.toastShortMessage("复制成功");
    }
}
