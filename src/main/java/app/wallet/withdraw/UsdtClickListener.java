/*
 * Three deposit buttons of RechargeUSDTActivity share this class, one instance each, told apart by
 * action. Copy reads the address straight from the text view as shown. Save uses the activity's
 * qrBitmap, and any action other than 0 or 1 hands the activity to its view model.
 */
package app.wallet.withdraw;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelrira.wallet.page.RechargeUSDTActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * USDT deposit: 0 copies the address, 1 saves the QR image, 2 asks the server to look for the
 * deposit (WalletViewModel.queryTransactions, which calls confirmRecharge).
 */
public final class UsdtClickListener implements View.OnClickListener {
    public final RechargeUSDTActivity activity;
    public final int action;

    public UsdtClickListener(RechargeUSDTActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                String address = activity.binding.tvWalletAddress.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The "address" label only describes the clip; the clip holds the plain address
                // text.
                clipboard.setPrimaryClip(ClipData.newPlainText("address", address));
                ToastUtil.toastShortMessage("复制成功");
                break;
            }
            case 1:
                // qrBitmap is null until the QR exists; a tap before then does nothing and shows
                // no message.
                if (activity.qrBitmap != null) {
                    activity.saveQrCode(activity.qrBitmap);
                }
                break;
            default:
                activity.viewModel.queryTransactions(activity);
                break;
        }
    }
}
