/*
 * Keeps the two exchange amount fields in step. Mode 0 converts the edited amount with the
 * USDT-to-CNY rate into the CNY field, but only outside cny mode; any other mode converts with the
 * CNY-to-USDT rate into the USDT field, only in cny mode. Because each branch writes only under
 * the opposite cnyMode value, the other branch's condition is false when it runs.
 */
package app.ui;

import android.text.Editable;

import app.push2.ClickTracker;
import app.support.util.CommonUtils;
import app.wallet.WalletConstants;
import com.pelrira.wallet.page.transaction.ExchangeFragment;

public final class ExchangeTextWatcher implements android.text.TextWatcher {
    public final int mode;
    public final ExchangeFragment fragment;

    public ExchangeTextWatcher(ExchangeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                Double amount = ClickTracker.toDouble(editable.toString());
                ExchangeFragment ex = this.fragment;
                if (!ex.cnyMode) {
                    Double product = CommonUtils.multiplyDoubles(amount, Double.valueOf(WalletConstants.balanceInfo.getUsdtCnyRate()));
                    // "%f" gives six decimals: amount 10 at rate 7.2 shows "72.000000", with the
                    // decimal separator of the default locale. A mode 1 watcher fired by this
                    // setText writes nothing, since it needs cny mode.
                    ex.binding.etCnyCount.setText(String.format("%f", product));
                }
                break;
            default:
                Double amount2 = ClickTracker.toDouble(editable.toString());
                ExchangeFragment ex2 = this.fragment;
                if (ex2.cnyMode) {
                    Double product2 = CommonUtils.multiplyDoubles(amount2, Double.valueOf(WalletConstants.balanceInfo.getCnyUsdtRate()));
                    ex2.binding.etUsdtCount.setText(String.format("%f", product2));
                }
                break;
        }
    }

    private final void skipBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private final void skipOnTextChanged(CharSequence s, int start, int before, int count) {
    }

    private final void ignoreOnTextChanged(CharSequence s, int start, int before, int count) {
    }

    private final void ignoreBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
