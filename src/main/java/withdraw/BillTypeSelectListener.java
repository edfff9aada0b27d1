/*
 * Applies the bill type picked in the options picker and reloads the bill list from the first
 * page.
 */
package withdraw;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.pelrira.wallet.page.Bill2Activity;

import app.wallet.WalletConstants;

/**
 * The bill type picked on Bill2Activity (WalletConstants.typeNames / typeKeys): reload from page 1.
 */
public final class BillTypeSelectListener implements OnOptionsSelectListener {
    public final Bill2Activity activity;

    public BillTypeSelectListener(Bill2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.selectedTypeIndex = options1;
        // options1 indexes typeKeys and typeNames in parallel: the key goes into trxType and the
        // name into tvType. Both lists must keep the same length and order.
        activity.trxType = (String) WalletConstants.typeKeys.get(options1);
        activity.binding.tvType.setText((String) WalletConstants.typeNames.get(options1));
        activity.pageNum = 1;
        activity.loadBillList();
    }
}
