/*
 * Renders TransactionOrderBean orders as rows showing the order number, status, amount, creation
 * time, an optional action time and a sold/bought label. onCreateViewHolder inflates
 * item_my_transaction_order, checks every required child view, and stores an
 * ItemMyTransactionOrderBinding on the holder; onBindViewHolder fills it for each position.
 * hideLabel is read during bind, so changing it affects rows only as they are bound again. A tap
 * anywhere on a row goes to a ListClickDispatcher built with this adapter and the row's model.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemMyTransactionOrderBinding;
import com.pelrira.wallet.model.TransactionOrderBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.ListClickDispatcher;

import app.wallet.WalletConstants;

import holder.MyTransactionOrderViewHolder;

public class MyTransactionOrderAdapter extends BaseQuickAdapter<TransactionOrderBean, MyTransactionOrderViewHolder> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * When true, bind hides the sold/bought label in tvBalance; the default of false shows it.
     */
    public boolean hideLabel = false;

    @Override
    public final void onBindViewHolder(@NonNull MyTransactionOrderViewHolder holder, int position, TransactionOrderBean model) {
        // tvCreator carries the order amount followed by "CNB", not a creator name.
        holder.binding.tvCreator.setText(model.getBalance() + "CNB");

        ItemMyTransactionOrderBinding binding = holder.binding;
        TextView tvOrderNo = binding.tvOrderNo;
        TextView tvFinishTime = binding.tvFinishTime;

        tvOrderNo.setText(model.getOrderNo());
        binding.tvTimeLimit.setText(model.getStatusText());
        // tvPaymentInfo is hidden on every bind, so it never shows in these rows.
        binding.tvPaymentInfo.setVisibility(View.GONE);
        binding.tvBalance.setVisibility(hideLabel ? View.GONE : View.VISIBLE);
        // The label is "我出售的" (sold by me) when the order's user equals the current user id in
        // WalletConstants.balanceInfo, and "我购买的" (bought by me) otherwise. The text is set even
        // while the label is hidden.
        binding.tvBalance.setText(model.getOrderUser() == WalletConstants.balanceInfo.getUserId() ? "我出售的" : "我购买的");

        binding.tvBuyLimit.setText("购买时间：" + model.getCreateTime());

        // TextUtils.isEmpty treats null and an empty string alike, so a missing action time hides
        // tvFinishTime. Both branches set visibility because a reused row may still carry the
        // other state.
        if (TextUtils.isEmpty(model.getActionTimeText())) {
            tvFinishTime.setVisibility(View.GONE);
        } else {
            tvFinishTime.setVisibility(View.VISIBLE);
            tvFinishTime.setText(model.getActionTimeText());
        }

        // Only the last position hides the divider; for example, position 9 of 10 items.
        binding.bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The listener is replaced on each bind so that a reused row dispatches its current model.
        holder.itemView.setOnClickListener(new ListClickDispatcher(this, model, 6));
    }

    @NonNull
    @Override
    public final MyTransactionOrderViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_transaction_order, parent, false);
        // Look up every required child view; id keeps the first one that is missing
        int id = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(view, id);
        if (bottomLine != null) {
            id = R.id.iv_right;
            // iv_right, llAction and tvCancel must exist but are not kept in the binding, since
            // bind never touches them.
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.llAction;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tvBalance;
                    TextView tvBalance = ViewBindings.findChildViewById(view, id);
                    if (tvBalance != null) {
                        id = R.id.tvBuyLimit;
                        TextView tvBuyLimit = ViewBindings.findChildViewById(view, id);
                        if (tvBuyLimit != null) {
                            id = R.id.tvCancel;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.tvCreator;
                                TextView tvCreator = ViewBindings.findChildViewById(view, id);
                                if (tvCreator != null) {
                                    id = R.id.tvFinishTime;
                                    TextView tvFinishTime = ViewBindings.findChildViewById(view, id);
                                    if (tvFinishTime != null) {
                                        id = R.id.tvOrderNo;
                                        TextView tvOrderNo = ViewBindings.findChildViewById(view, id);
                                        if (tvOrderNo != null) {
                                            id = R.id.tvPaymentInfo;
                                            TextView tvPaymentInfo = ViewBindings.findChildViewById(view, id);
                                            if (tvPaymentInfo != null) {
                                                id = R.id.tvTimeLimit;
                                                TextView tvTimeLimit = ViewBindings.findChildViewById(view, id);
                                                if (tvTimeLimit != null) {
                                                    // A root that is not a LinearLayout fails this cast
                                                    // with a ClassCastException.
                                                    LinearLayout root = (LinearLayout) view;
                                                    ItemMyTransactionOrderBinding binding = new ItemMyTransactionOrderBinding(root,
                                                            bottomLine, tvBalance, tvBuyLimit, tvCreator, tvFinishTime,
                                                            tvOrderNo, tvPaymentInfo, tvTimeLimit);
                                                    MyTransactionOrderViewHolder holder = new MyTransactionOrderViewHolder(root);
                                                    // Attached here because onBindViewHolder reads
                                                    // holder.binding with no null check.
                                                    holder.binding = binding;
                                                    return holder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
