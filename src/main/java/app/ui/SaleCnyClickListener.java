/*
 * Click handler for the sale screen. Mode 0 validates amount, limits and selected payment methods,
 * then asks for the pay password with a SaleCnyPasswordCallback carrying those values. Any other
 * mode opens a MessageDialog, built here from an inflated layout, to edit the name shown in
 * tvAccountName; its result goes to DispatchCallback mode 8.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.click.ClickDispatcher;
import app.push2.ClickTracker;
import app.report.DispatchCallback;
import com.pelrira.wallet.R;
import app.payment.dialog.MessageDialog;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import paypassword.PayPasswordDialog;

import java.util.ArrayList;
import java.util.List;

public final class SaleCnyClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SaleCnyActivity activity;

    public SaleCnyClickListener(SaleCnyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SaleCnyActivity context = this.activity;

                double amount = ClickTracker.toDouble(context.binding.etAmount.getText().toString());

                double minAmount = ClickTracker.toDouble(context.binding.etMinCount.getText().toString());

                double maxAmount = ClickTracker.toDouble(context.binding.etMaxCount.getText().toString());

                double zero = 0.0;
                // Checks run in order and only the first failure is shown. Example: amount 100,
                // minimum 50, maximum 20 passes the amount check but fails on minimum greater than
                // maximum; equal minimum and maximum are accepted.
                if (amount <= zero) {
                    ToastUtil.toastShortMessage("请输入出售数量");
                } else if (minAmount <= zero || maxAmount <= zero || minAmount > maxAmount) {
                    ToastUtil.toastShortMessage("请输入正确的限额");
                } else {
                    // paymentMethods is the list SaleCnyCallback mode 0 stores, whose items carry
                    // the selection state; the ids of the selected ones go to the password
                    // callback.
                    ArrayList selectedIds = new ArrayList();
                    List payments = context.paymentMethods;
                    for (int i = 0; i < payments.size(); i++) {
                        MyPaymentMethodBean payment = (MyPaymentMethodBean) payments.get(i);
                        if (payment.isSelected()) {
                            selectedIds.add(Integer.valueOf(payment.getId()));
                        }
                    }

                    if (selectedIds.isEmpty()) {
                        ToastUtil.toastShortMessage("请选择支付方式");
                    } else {
                        PayPasswordDialog dialog = new PayPasswordDialog(context);
                        SaleCnyPasswordCallback callback = new SaleCnyPasswordCallback(
                            context,
                            dialog,
                            amount,
                            minAmount,
                            maxAmount,
                            selectedIds
                        );
                        // The amount is concatenated as a double, so 100 appears as "100.0" in the
                        // title.
                        dialog.show("出售" + amount + "CNB", false, callback);
                        dialog.show();
                    }
                }
                break;
            default:
                SaleCnyActivity adActivity = this.activity;
                MessageDialog editDialog = new MessageDialog(adActivity);
                String currentAd = adActivity.binding.tvAccountName.getText().toString();

                // The dialog's result is routed back through DispatchCallback mode 8 holding this
                // listener.
                editDialog.listener = new DispatchCallback(this, 8);

                Context adialogContext = adActivity;
                android.view.LayoutInflater inflater = (android.view.LayoutInflater)
                    adialogContext.getSystemService("layout_inflater");
                // Inflated with no parent and not attached; the view joins the dialog through
                // addContentView.
                View dialogView = inflater.inflate(R.layout.dialog_edit_layout, null, false);

                editDialog.titleView = dialogView.findViewById(R.id.title);

                editDialog.contentView = dialogView.findViewById(R.id.tvDelete);

                editDialog.cancelView = dialogView.findViewById(R.id.btn_cancel);

                editDialog.confirmView = dialogView.findViewById(R.id.btn_submit);

                editDialog.inputView = dialogView.findViewById(R.id.edit_content);

                // Confirm, cancel and the content view each get their own ClickDispatcher mode 17
                // on the same dialog, which tells them apart by the clicked view.
                editDialog.confirmView.setOnClickListener(new ClickDispatcher(editDialog, 17));

                editDialog.cancelView.setOnClickListener(new ClickDispatcher(editDialog, 17));

                editDialog.contentView.setOnClickListener(new ClickDispatcher(editDialog, 17));

                String dialogTitle = "修改广告名称";
                boolean empty = TextUtils.isEmpty(dialogTitle);
                TextView title2 = editDialog.titleView;
                if (empty) {
                    title2.setText("请输入");
                } else {
                    title2.setText(dialogTitle);
                }

                // The current name is prefilled only when non-empty; otherwise the input keeps
                // what the layout defines.
                if (!TextUtils.isEmpty(currentAd)) {
                    editDialog.inputView.setText(currentAd);
                }

                // The content fills the dialog's width and takes only the height it needs.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editDialog.addContentView(dialogView, layoutParams);
                editDialog.show();
                break;
        }
    }
}
