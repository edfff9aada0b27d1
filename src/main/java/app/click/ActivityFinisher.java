/*
 * Resettable whose release finishes the activity it holds, with type choosing the activity class
 * it is cast to before finish. Types 0 to 19 map to the listed page classes in case order, and any
 * other value maps to the USDT withdraw page class. A type that does not match the held activity's
 * actual class makes release throw ClassCastException, so each creator must pair the type with its
 * own activity.
 */
package app.click;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.Resettable;

import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.pelrira.wallet.page.Bill2Activity;
import com.pelrira.wallet.page.BillActivity;
import com.pelrira.wallet.page.BillDetailActivity;
import com.pelrira.wallet.page.OperationSucceedActivity;
import com.pelrira.wallet.page.PayCenterActivity;
import com.pelrira.wallet.page.PhoneRechargeActivity;
import com.pelrira.wallet.page.RealNameAuthenticationActivity;
import com.pelrira.wallet.page.RechargeActivity;
import com.pelrira.wallet.page.RechargeUSDTActivity;
import com.pelrira.wallet.page.WithdrawActivity;
import com.pelrira.wallet.page.WithdrawUSDTActivity;
import com.pelrira.wallet.page.red.RedDetailActivity;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.red.SendTransferActivity;
import com.pelrira.wallet.page.transaction.BuyCnyActivity;
import com.pelrira.wallet.page.transaction.CnSaleOrderDetailActivity;
import com.pelrira.wallet.page.transaction.MyTransactionOrderListActivity;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;

public final class ActivityFinisher implements Resettable {
    /**
     * Chosen at construction and used only by the switch in release.
     */
    public final int type;
    /**
     * Held by strong reference, and kept even after release.
     */
    public final AppCompatActivity activity;

    /**
     * ctx must be an instance of the class that type selects.
     */
    public ActivityFinisher(AppCompatActivity ctx, int type) {
        this.type = type;
        this.activity = ctx;
    }


    /**
     * Nothing is reset besides finishing the activity, so a second call finishes the same activity
     * again.
     */
    @Override
    public final void release() {
        // finish is declared on Activity, so the cast does not change which method runs; it only
        // checks that the held activity has the expected class.
        switch (type) {
            case 0:
                ((RedDetailActivity) this.activity).finish();
                return;
            case 1:
                ((SendGroupRedPackageActivity) this.activity).finish();
                return;
            case 2:
                ((SendRedPackageActivity) this.activity).finish();
                return;
            case 3:
                ((SendTransferActivity) this.activity).finish();
                return;
            case 4:
                ((BuyCnyActivity) this.activity).finish();
                return;
            case 5:
                ((CnSaleOrderDetailActivity) this.activity).finish();
                return;
            case 6:
                ((MyTransactionOrderListActivity) this.activity).finish();
                return;
            case 7:
                ((SaleCnyActivity) this.activity).finish();
                return;
            case 8:
                ((TransactionOrderDetailActivity) this.activity).finish();
                return;
            case 9:
                ((AddPaymentMethodActivity) this.activity).finish();
                return;
            case 10:
                ((Bill2Activity) this.activity).finish();
                return;
            case 11:
                ((BillActivity) this.activity).finish();
                return;
            case 12:
                ((BillDetailActivity) this.activity).finish();
                return;
            case 13:
                ((OperationSucceedActivity) this.activity).finish();
                return;
            case 14:
                ((PayCenterActivity) this.activity).finish();
                return;
            case 15:
                ((PhoneRechargeActivity) this.activity).finish();
                return;
            case 16:
                ((RealNameAuthenticationActivity) this.activity).finish();
                return;
            case 17:
                ((RechargeActivity) this.activity).finish();
                return;
            case 18:
                ((RechargeUSDTActivity) this.activity).finish();
                return;
            case 19:
                ((WithdrawActivity) this.activity).finish();
                return;
            // Reached by type 20 and above and by negative types.
            default:
                ((WithdrawUSDTActivity) this.activity).finish();
                return;
        }
    }
}
