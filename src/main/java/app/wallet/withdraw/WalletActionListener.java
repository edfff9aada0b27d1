/*
 * Click handler that opens one wallet screen from MyWalletActivity2. The action code fixed at
 * construction picks the target class, and an explicit Intent built on the hosting activity starts
 * it.
 */
package app.wallet.withdraw;

import android.content.Intent;
import android.view.View;

import com.pelrira.wallet.page.Bill2Activity;
import com.pelrira.wallet.page.MyWalletActivity2;
import com.pelrira.wallet.page.RechargeUSDTActivity;
import com.pelrira.wallet.page.WithdrawUSDTActivity;
import com.pelrira.wallet.page.transaction.TransactionMainActivity;

/**
 * The four rows of the wallet home: 0 deposit, 1 CNB trading, 2 withdraw, 3 bills.
 */
public final class WalletActionListener implements View.OnClickListener {
    public final MyWalletActivity2 activity;
    public final int action;

    public WalletActionListener(MyWalletActivity2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Class<?> page;
        switch (action) {
            case 0:
                page = RechargeUSDTActivity.class;
                break;
            case 1:
                page = TransactionMainActivity.class;
                break;
            case 2:
                page = WithdrawUSDTActivity.class;
                break;
            // Any code other than 0, 1 or 2 ends up here, so both 3 and an unexpected value such
            // as 7 open the bills screen.
            default:
                page = Bill2Activity.class;
                break;
        }
        activity.startActivity(new Intent(activity, page));
    }
}
