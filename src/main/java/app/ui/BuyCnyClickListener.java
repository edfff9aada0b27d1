/*
 * Click handler for the buy screen. Mode 0 copies the order's maximum balance into the count
 * field. Any other mode checks the entered count, then opens a PayPasswordDialog whose
 * MultiCallback receives the activity, dialog and amount text.
 */
package app.ui;

import android.view.View;

import app.click.MultiCallback;
import app.support.util.CommonUtils;
import util.StringOps;
import app.wallet.WalletConstants;
import com.pelrira.wallet.page.transaction.BuyCnyActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import paypassword.PayPasswordDialog;

public final class BuyCnyClickListener implements View.OnClickListener {
    public final int mode;
    public final BuyCnyActivity activity;

    public BuyCnyClickListener(BuyCnyActivity buyCnyActivity, int mode) {
        this.mode = mode;
        this.activity = buyCnyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BuyCnyActivity activity = this.activity;
                // The balance is formatted with CommonUtils.formatDouble before being shown in the
                // field.
                activity.binding.etCount.setText(CommonUtils.formatDouble(activity.orderBean.getMaxBalance()));
                return;
            default:
                BuyCnyActivity activity2 = this.activity;
                String trimmedText = activity2.binding.etCount.getText().toString().trim();

                double amount;
                // Surrounding whitespace is trimmed first; an empty field or non-numeric text
                // makes parseDouble throw, so the user is told to enter a valid amount and nothing
                // else happens.
                try {
                    amount = Double.parseDouble(trimmedText);
                } catch (Exception e) {
                    ToastUtil.toastShortMessage("请输入正确的购买数量");
                    return;
                }

                double minExchangeAmount = WalletConstants.balanceInfo.getMinExchangeAmount();
                // An amount equal to the minimum passes; only smaller ones are rejected.
                if (amount < minExchangeAmount) {
                    ToastUtil.toastShortMessage("没有达到最小兑换限额");
                    return;
                }

                // Appending a double yields Java's Double.toString form, so input "12" becomes
                // "12.0"; this exact string goes into the title and the callback.
                StringBuilder sb = new StringBuilder();
                sb.append(amount);
                String amountStr = sb.toString();

                PayPasswordDialog dialog = new PayPasswordDialog(activity2);
                String title = StringOps.concat2("买入CNB: ¥", amountStr);
                // Mode 1 of MultiCallback is used here, with the dialog so it can act on it once
                // the password is entered.
                MultiCallback callback = new MultiCallback(activity2, dialog, amountStr, 1);
                dialog.show(title, false, callback);
                dialog.show();
                return;
        }
    }
}
