package app.wallet.withdraw;

import android.content.Intent;

import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.pelrira.wallet.page.MyPaymentMethodListActivity;

import app.theme.Resettable;

/**
 * Title bar of my payment methods: back finishes, the right button adds a method.
 */
public final class BackClickListener implements Resettable {
    public final MyPaymentMethodListActivity activity;

    public BackClickListener(MyPaymentMethodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity.finish();
    }

    @Override
    public void reset() {
        activity.startActivity(new Intent(activity, AddPaymentMethodActivity.class));
    }
}
