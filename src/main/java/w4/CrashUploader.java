package w4;

import android.view.View;

import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.model.MyPaymentMethodBean;

/**
 * PaymentMethodAdapter rows: 0 the delete button, 1 a row tap (checkable: toggles its check;
 * editable: hands the row to the click listener).
 */
public final class CrashUploader implements View.OnClickListener {
    public final PaymentMethodAdapter adapter;
    public final MyPaymentMethodBean item;
    public final int action;

    public CrashUploader(PaymentMethodAdapter adapter, MyPaymentMethodBean item, int action) {
        this.adapter = adapter;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            adapter.clickListener.deletePaymentMethod(item);
        } else if (adapter.checkable) {
            item.setSelected(!item.isSelected());
            adapter.notifyDataSetChanged();
        } else {
            adapter.clickListener.onPaymentMethodLoaded(item);
        }
    }
}
