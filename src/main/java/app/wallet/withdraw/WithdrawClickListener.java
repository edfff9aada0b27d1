/*
 * Click handler for WithdrawActivity that reads its amount field and cached cash config. Action 1
 * copies the balance into the field; any other action checks the typed amount and passes it, with
 * the mainnet address, to the view model's withdraw call.
 */
package app.wallet.withdraw;

import android.text.TextUtils;
import android.view.View;

import com.pelrira.wallet.page.WithdrawActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Older withdraw screen: 0 submits the amount to the address on file (cash info mainnet), between
 * the minimum and the balance; 1 fills in the whole balance.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;
    public final int action;

    public WithdrawClickListener(WithdrawActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            activity.binding.edMoney.setText(String.valueOf(activity.cashConfig.getBalance()));
            return;
        }
        // Trimming makes input of only whitespace count as empty.
        String text = activity.binding.edMoney.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.toastShortMessage("请输入提现金额");
            return;
        }
        float amount;
        try {
            amount = Float.parseFloat(text);
        } catch (NumberFormatException e) {
            ToastUtil.toastShortMessage("请输入提现金额");
            return;
        }
        // Both bounds are inclusive: with a minimum of "10" and a balance of 50, amounts 10
        // through 50 reach withdraw, while 9.5 or 50.1 only show a toast.
        if (amount < Float.parseFloat(activity.cashConfig.getMinCash())) {
            ToastUtil.toastShortMessage("提现金额不能少于" + activity.cashConfig.getMinCash() + "USDT");
            return;
        }
        if (amount > activity.cashConfig.getBalance()) {
            ToastUtil.toastShortMessage("余额不足");
            return;
        }
        activity.viewModel.withdraw(amount, activity.cashConfig.getMainnet().getAddress());
    }
}
