/*
 * Click handler for MyWalletActivity that starts one of two screens with an explicit Intent,
 * chosen by the action code given at construction.
 */
package app.wallet.withdraw;

import android.content.Intent;
import android.view.View;

import com.pelrira.wallet.page.MyWalletActivity;
import com.pelrira.wallet.page.RechargeUSDTActivity;
import com.pelrira.wallet.page.WithdrawActivity;

/**
 * The single-USDT wallet: 0 deposit, 1 withdraw (which reads the cash info this screen cached).
 */
public final class WalletClickListener implements View.OnClickListener {
    public final MyWalletActivity activity;
    public final int action;

    public WalletClickListener(MyWalletActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects the deposit screen; every other value, not just 1, opens
        // WithdrawActivity.
        activity.startActivity(new Intent(activity, action == 0 ? RechargeUSDTActivity.class : WithdrawActivity.class));
    }
}
