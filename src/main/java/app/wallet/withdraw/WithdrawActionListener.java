/*
 * Handles the taps on the USDT withdrawal screen. The action code fixed at construction picks one
 * of four behaviours: fill the amount with the balance, check the inputs and ask for the pay
 * password, start a QR scan, or paste the clipboard into the address field. The confirm path
 * passes the amount and address to WithdrawPasswordCallback, which sends the request once the
 * password is entered. Each path reads or writes the activity's binding views, and the fill path
 * also reads the shared WalletConstants.balanceInfo.
 */
package app.wallet.withdraw;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.pelrira.wallet.page.WithdrawUSDTActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ScanActivity;
import app.push2.ClickTracker;
import app.support.util.CommonUtils;
import app.wallet.WalletConstants;
import paypassword.PayPasswordDialog;

/**
 * A single class serves several buttons, so each button needs its own instance with its own code.
 * Any code other than 0, 1 or 2 falls through to the clipboard paste.
 */
public final class WithdrawActionListener implements android.view.View.OnClickListener {
    private final WithdrawUSDTActivity activity;
    private final int action;

    public WithdrawActionListener(WithdrawUSDTActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        WithdrawUSDTActivity activity = this.activity;
        switch (action) {
            case 0:
                // Fill balance into amount input
                activity.binding.amountInput.setText(CommonUtils.formatDouble(WalletConstants.balanceInfo.getUsdtAmount()));
                break;
            case 1:
                // Confirm withdrawal button clicked
                WithdrawUSDTActivity currentActivity = activity;
                // Whatever ClickTracker.toDouble returns (0) for empty or malformed text must still pass the
                // minimum check below.
                double amount = ClickTracker.toDouble(currentActivity.binding.amountInput.getText().toString());
                String address = currentActivity.binding.etAddress.getText().toString();

                // Input validation
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.toastShortMessage("请输入提现地址");
                    return;
                }

                // The amount is compared as a double, so 0.99 is rejected and 1 is accepted.
                // Nothing here checks the amount against the balance.
                if (amount < 1) {
                    ToastUtil.toastShortMessage("提现金额不能少于1USDT");
                    return;
                }

                // Password input dialog
                PayPasswordDialog dialog = new PayPasswordDialog(currentActivity);
                // The title joins a double, so an amount of 5 shows as "5.0". The callback keeps
                // the dialog so it can close it after the password is entered.
                dialog.show("提现" + amount + "USDT", false, new WithdrawPasswordCallback(currentActivity, dialog, amount, address));
                dialog.show();
                break;
            case 2:
                // Start the scan activity
                int REQUEST_CODE = WithdrawUSDTActivity.DEFAULT_VALUE;
                activity.getClass();
                final IntentIntegrator integrator = new IntentIntegrator(activity);
                integrator.setPrompt("请扫描");
                // Camera id 0 asks for the first camera the device lists.
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(ScanActivity.class);
                // ZXing returns the scan result to the activity's onActivityResult, not to this
                // listener.
                integrator.initiateScan();
                return;
            default:
                // Paste the clipboard text into the address input
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                // A missing or empty clipboard does nothing and shows no message. Only a first
                // item that has no text gets a toast.
                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        // Only the first clip item is read, even when the clip holds more than
                        // one.
                        CharSequence text = clipData.getItemAt(0).getText();
                        if (text != null) {
                            activity.binding.etAddress.setText(text);
                        } else {
                            ToastUtil.toastShortMessage("剪贴板数据不是文本");
                        }
                    }
                }
                return;
        }
    }
}
