package app.wallet.withdraw;

import android.view.View;

import com.pelrira.wallet.page.RechargeUSDTActivity;

/**
 * A long press on the deposit QR saves it, like the save button.
 */
public final class QrLongClickListener implements View.OnLongClickListener {
    public final RechargeUSDTActivity activity;

    public QrLongClickListener(RechargeUSDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.qrBitmap != null) {
            activity.saveQrCode(activity.qrBitmap);
        }
        return true;
    }
}
