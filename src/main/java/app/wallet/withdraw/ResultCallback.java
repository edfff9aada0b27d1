package app.wallet.withdraw;

import androidx.activity.result.ActivityResultCallback;

import com.pelrira.wallet.page.MyWalletActivity2;

/**
 * Back from the real-name screen: reloads the wallet when it succeeded, else leaves the wallet.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final MyWalletActivity2 activity;

    public ResultCallback(MyWalletActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean ok) {
        if (Boolean.TRUE.equals(ok)) {
            activity.viewModel.getBalanceInfo();
        } else {
            activity.finish();
        }
    }
}
