/*
 * Adapter item-click callback where kind selects which screen reacts to a tapped row. The three
 * arguments are the adapter, the clicked view and the row position. For kind 0 the position
 * indexes PayChannel.values(), and the chosen channel's label and icon are written into either a
 * recharge screen or the imported paypassword dialog before the chooser closes. Kind 1 marks a
 * payment type in AddPaymentMethodActivity and rebuilds its form. Any other kind only moves the
 * highlighted amount in PhoneRechargeActivity.
 */
package app.payment.dialog;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.pelrira.wallet.page.PhoneRechargeActivity;
import com.pelrira.wallet.page.RechargeActivity;
import com.pelrira.wallet.widget.SettingItem;

import java.util.Arrays;
import java.util.List;

import paypassword.PayPasswordDialog;
import app.function.Function3;
import app.pay.PayChannel;
import app.pay.PaymentMethod;

/**
 * target's type depends on kind: a ValuePair for 0, an AddPaymentMethodActivity for 1, and a
 * PhoneRechargeActivity otherwise. A mismatch throws ClassCastException on the first click.
 */
public final class DialogItemClickListener implements Function3 {

    public final Object target;
    public final int kind;

    public DialogItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Always returns null, whichever branch runs.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                final com.google.firebase.messaging.ValuePair holder = (com.google.firebase.messaging.ValuePair) target;
                final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) p1;
                final View view = (View) p2;
                final Integer position = (Integer) p3;

                // The position lines up with this list only because PayTypeDialog fills its
                // adapter from the same PayChannel.values() array in the same order. For example,
                // tapping row 0 picks the first declared channel.
                List<PayChannel> payTypes = Arrays.asList(PayChannel.values());

                // A holder.kind of 3 writes the choice into the pay password dialog; any other value
                // updates a RechargeActivity.
                switch (holder.kind) {
                    default: {
                        RechargeActivity activity = (RechargeActivity) holder.first;
                        PayTypeDialog dialog = (PayTypeDialog) holder.second;
                        // The label and icon go onto the recharge-type row. The icon view is made
                        // visible because it may be hidden before any channel is chosen.
                        PayChannel payType = payTypes.get(position);
                        activity.binding.settingRechargeType.setRightText(payType.label);
                        SettingItem item = activity.binding.settingRechargeType;
                        item.rightIconView.setVisibility(View.VISIBLE);
                        item.rightIconView.setImageResource(payType.iconRes);
                        dialog.dismiss();
                        break;
                    }

                    case 3: {
                        PayPasswordDialog form = (PayPasswordDialog) holder.first;
                        PayTypeDialog payTypeDialog = (PayTypeDialog) holder.second;
                        PayChannel channel = payTypes.get(position);
                        // payType is stored even when the dialog has no payTypeItem view, so the
                        // choice is kept without any visible update.
                        form.payType = channel;
                        if (form.payTypeItem != null) {
                            form.payTypeItem.setRightText(channel.label);
                            SettingItem item = form.payTypeItem;
                            item.rightIconView.setVisibility(View.VISIBLE);
                            item.rightIconView.setImageResource(channel.iconRes);
                        }
                        // Only the chooser is dismissed here. The pay password dialog underneath
                        // stays open.
                        payTypeDialog.dismiss();
                        break;
                    }
                }
                return null;
            }

            case 1: {
                AddPaymentMethodActivity activity = (AddPaymentMethodActivity) target;
                final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) p1;
                final View view = (View) p2;
                final Integer position = (Integer) p3;
                // notifyDataSetChanged redraws every row, so the old selection loses its highlight
                // and the new one gains it. The position also indexes paymentTypes, so both lists
                // must have the same order and length.
                activity.paymentMethodAdapter.selectedPosition = position;
                activity.paymentMethodAdapter.notifyDataSetChanged();

                // 当选择某个支付类型时触发
                activity.paymentType = activity.paymentTypes.get(position);
                // Runs after paymentType is set, because the form is rebuilt from that field.
                activity.updateFormForPaymentType();
                break;
            }

            default: {
                PhoneRechargeActivity activity = (PhoneRechargeActivity) target;
                final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) p1;
                final View view = (View) p2;
                final Integer position = (Integer) p3;
                // Only the adapter's selection changes here. No amount is stored on the activity.
                activity.rechargeMoneyAdapter.selectedPosition = position;
                activity.rechargeMoneyAdapter.notifyDataSetChanged();
                break;
            }
        }
        return null;
    }
}
