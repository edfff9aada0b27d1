/*
 * Two wallet home buttons share this class, one instance each, told apart by action. The balance
 * reload goes through activity.viewModel and does not touch the views directly.
 */
package app.wallet.withdraw;

import android.content.Intent;
import android.view.View;

import com.pelrira.wallet.page.MyPaymentMethodListActivity;
import com.pelrira.wallet.page.MyWalletActivity2;

/**
 * Wallet home: 0 reloads the balances, 1 opens my payment methods.
 */
public final class NavClickListener implements View.OnClickListener {
    public final MyWalletActivity2 activity;
    public final int action;

    public NavClickListener(MyWalletActivity2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Only 0 reloads; any other action opens the payment method list.
        if (action == 0) {
            activity.viewModel.getBalanceInfo();
        } else {
            activity.startActivity(new Intent(activity, MyPaymentMethodListActivity.class));
        }
    }
}
