/*
 * Asks the user to confirm cancelling a sale order in a cancelable TUIKitDialog that can also be
 * dismissed by tapping outside.
 */
package app.ui;

import android.view.View;

import app.click.ClickDispatcher;
import com.pelrira.wallet.page.transaction.CnSaleOrderDetailActivity;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

public final class CnSaleCancelListener implements android.view.View.OnClickListener {
    public final CnSaleOrderDetailActivity activity;

    public CnSaleCancelListener(CnSaleOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CnSaleOrderDetailActivity context = this.activity;
        // Width is 0.75 of the factor the dialog uses. Confirm goes to ClickDispatcher mode 2 with
        // this listener; cancel uses FriendProfileNavListener mode 0, whose click does nothing, so
        // the dialog just closes.
        new TUIKitDialog(context).builder()
                .setTitle("温馨提示")
                .setCancelable(true)
                .setCancelOutside(true)
                .setContent("确定要取消该订单吗？")
                .setDialogWidth(0.75f)
                .setPositiveButton(context.getString(R.string.sure), new ClickDispatcher(this, 2))
                .setNegativeButton(context.getString(R.string.cancel), new FriendProfileNavListener(0))
                .show();
    }
}
