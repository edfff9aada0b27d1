/*
 * Activity-result contract that launches RealNameAuthenticationActivity without extras. It turns
 * the screen's result code into a Boolean for ResultCallback.
 */
package app.wallet.withdraw;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.pelrira.wallet.page.MyWalletActivity2;
import com.pelrira.wallet.page.RealNameAuthenticationActivity;

/**
 * The real-name gate of the wallet home: opens RealNameAuthenticationActivity and answers whether
 * it ended with RESULT_OK.
 */
public final class ResultContract extends ActivityResultContract<Object, Boolean> {
    public final MyWalletActivity2 activity;

    public ResultContract(MyWalletActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The launch input is ignored; every launch starts the same screen.
        return new Intent(context, RealNameAuthenticationActivity.class);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK gives true; a cancel, a back press or any other code gives false.
        return resultCode == MyWalletActivity2.RESULT_OK;
    }
}
