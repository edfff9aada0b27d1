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

    /**
     * Asks for confirmation before cancelling the order. Only the positive button carries on,
     * through ClickDispatcher mode 2 bound to this listener.
     */
    @Override
    public final void onClick(View view) {
        CnSaleOrderDetailActivity context = this.activity;
        TUIKitDialog dialog = new TUIKitDialog(context);
        TUIKitDialog builder = dialog.builder();
        TUIKitDialog titledDialog = builder.setTitle("温馨提示");
        TUIKitDialog styledDialog = titledDialog.setCancelable(true);
        TUIKitDialog outsidableDialog = styledDialog.setCancelOutside(true);
        TUIKitDialog contentDialog = outsidableDialog.setContent("确定要取消该订单吗？");
        TUIKitDialog widthDialog = contentDialog.setDialogWidth(0.75f);
        String sureText = context.getString(R.string.sure);
        ClickDispatcher confirm = new ClickDispatcher(this, 2);
        TUIKitDialog confirmDialog = widthDialog.setPositiveButton(sureText, confirm);
        String cancelText = context.getString(R.string.cancel);
        // Mode 0 does nothing on click, so the negative button adds no action of its own.
        FriendProfileNavListener dismiss = new FriendProfileNavListener(0);
        TUIKitDialog negativeDialog = confirmDialog.setNegativeButton(cancelText, dismiss);
        negativeDialog.show();
    }
}
