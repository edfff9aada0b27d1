/*
 * Payment method chooser dialog whose dismiss also turns touch-outside cancelling back on, and
 * whose click handler closes it only for the iv_close view. Its adapter and list fields are public
 * and are not set in this class.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.PaymentMethodAdapter;

/**
 * 支付方式选择弹窗
 */
public final class PaymentMethodDialog extends Dialog implements View.OnClickListener {

    public PaymentMethodAdapter adapter;
    public RecyclerView recyclerView;

    public PaymentMethodDialog(Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
