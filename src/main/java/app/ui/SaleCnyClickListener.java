package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Mode 0 validates and submits a sale. Any other mode opens a dialog to edit the ad name,
 * pre-filled with the current name.
 */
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

                EditText amountEdit = context.binding.etAmount;
                String amountStr = amountEdit.getText().toString();
                double amount = ClickTracker.toDouble(amountStr);

                EditText minEdit = context.binding.etMinCount;
                String minStr = minEdit.getText().toString();
                double minAmount = ClickTracker.toDouble(minStr);

                EditText maxEdit = context.binding.etMaxCount;
                String maxStr = maxEdit.getText().toString();
                double maxAmount = ClickTracker.toDouble(maxStr);

                double zero = 0.0;
                // Checks run in order and stop at the first failure. The amount must be above 0,
                // and both limits must be above 0 with min not above max. For example, min 500
                // with max 100 is rejected, while equal limits pass.
                if (amount <= zero) {
                    ToastUtil.toastShortMessage("请输入出售数量");
                } else if (minAmount <= zero || maxAmount <= zero || minAmount > maxAmount) {
                    ToastUtil.toastShortMessage("请输入正确的限额");
                } else {
                    // Collects the ids of methods marked selected, in list order; at least one is
                    // required.
                    ArrayList selectedIds = new ArrayList();
                    // On success SaleCnyCallback sets this to the fetched list, or to an empty
                    // list rather than null.
                    List payments = context.paymentMethods;
                    for (int i = 0; i < payments.size(); i++) {
                        MyPaymentMethodBean payment = (MyPaymentMethodBean) payments.get(i);
                        boolean selected = payment.isSelected();
                        if (selected) {
                            int id = payment.getId();
                            Integer idObj = Integer.valueOf(id);
                            selectedIds.add(idObj);
                        }
                    }

                    boolean isEmpty = selectedIds.isEmpty();
                    if (isEmpty) {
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
                        // Concatenating a double gives Java's double text, so 100 shows as 100.0.
                        String sb = "出售" + amount + "CNB";
                        dialog.show(sb, false, callback);
                        dialog.show();
                    }
                }
                break;
            default:
                SaleCnyActivity adActivity = this.activity;
                MessageDialog editDialog = new MessageDialog(adActivity);
                TextView adEdit = adActivity.binding.tvAccountName;
                CharSequence currentAdText = adEdit.getText();
                String currentAd = currentAdText.toString();

                DispatchCallback listener = new DispatchCallback(this, 8);
                editDialog.listener = listener;

                Context adialogContext = adActivity;
                // The view is inflated with a null parent and attachToRoot false, so its root
                // layout params are not used. addContentView supplies them explicitly.
                android.view.LayoutInflater inflater = (android.view.LayoutInflater)
                    adialogContext.getSystemService("layout_inflater");
                int layoutId = R.layout.dialog_edit_layout;
                ViewGroup parent = null;
                View dialogView = inflater.inflate(layoutId, parent, false);

                int titleId = R.id.title;
                TextView titleView = dialogView.findViewById(titleId);
                editDialog.titleView = titleView;

                int contentId = R.id.tvDelete;
                TextView contentView = dialogView.findViewById(contentId);
                editDialog.contentView = contentView;

                int cancelId = R.id.btn_cancel;
                TextView cancelBtn = dialogView.findViewById(cancelId);
                editDialog.cancelView = cancelBtn;

                int confirmId = R.id.btn_submit;
                TextView confirmBtn = dialogView.findViewById(confirmId);
                editDialog.confirmView = confirmBtn;

                int inputId = R.id.edit_content;
                EditText inputEdit = dialogView.findViewById(inputId);
                editDialog.inputView = inputEdit;

                TextView confirmView = editDialog.confirmView;
                // Confirm, cancel and content all get the same ClickDispatcher mode 17 on the
                // dialog, so any difference between them must come from the clicked view.
                ClickDispatcher confirmListener = new ClickDispatcher(editDialog, 17);
                confirmView.setOnClickListener(confirmListener);

                TextView cancelView = editDialog.cancelView;
                ClickDispatcher cancelListener = new ClickDispatcher(editDialog, 17);
                cancelView.setOnClickListener(cancelListener);

                TextView tvDelete = editDialog.contentView;
                ClickDispatcher deleteListener = new ClickDispatcher(editDialog, 17);
                tvDelete.setOnClickListener(deleteListener);

                String dialogTitle = "修改广告名称";
                boolean empty = TextUtils.isEmpty(dialogTitle);
                TextView title2 = editDialog.titleView;
                if (empty) {
                    String fallbackTitle = "请输入";
                    title2.setText(fallbackTitle);
                } else {
                    title2.setText(dialogTitle);
                }

                // hasAd holds isEmpty, so the old name is filled in only when there is text.
                boolean hasAd = TextUtils.isEmpty(currentAd);
                if (!hasAd) {
                    EditText contentEdit2 = editDialog.inputView;
                    contentEdit2.setText(currentAd);
                }

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
                editDialog.addContentView(dialogView, layoutParams);
                editDialog.show();
                break;
        }
    }
}
