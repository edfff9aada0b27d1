package app.server;

import com.pelrira.wallet.model.MyPaymentMethodBean;

/**
 * Row actions of PaymentMethodAdapter: a row picked for editing, and its delete button.
 */
public interface ServerUrlListener {
    void onPaymentMethodLoaded(MyPaymentMethodBean bean);

    void deletePaymentMethod(MyPaymentMethodBean bean);
}
