/*
 * Renders CnyOrderBean offers as rows showing the creator, payment time limit, accepted payment
 * methods, amount and purchase range, plus two actions whose visibility depends on whether the
 * current user owns the offer. onCreateViewHolder inflates item_cny_order, verifies each required
 * child view, and stores an ItemCnyOrderBinding on the holder. onBindViewHolder fills that binding
 * for each position. Taps on the two actions go to CnyOrderClickListener instances built with this
 * adapter and the row's model.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.support.util.CommonUtils;
import app.ui.OptionalFragmentCallback;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemCnyOrderBinding;
import com.pelrira.wallet.model.CnyOrderBean;

import holder.CnyOrderClickListener;
import holder.CnyOrderViewHolder;

public class CnyOrderAdapter extends BaseQuickAdapter<CnyOrderBean, CnyOrderViewHolder> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Public and assigned from outside this class; the click listeners receive the adapter itself,
     * so they can reach this field.
     */
    public OptionalFragmentCallback listener;

    @Override
    public final void onBindViewHolder(@NonNull CnyOrderViewHolder holder, int position, @Nullable CnyOrderBean model) {
        ItemCnyOrderBinding binding = holder.binding;
        // Rows the user owns get a "(我)" prefix before the creator name; other rows show the name
        // alone.
        binding.tvCreator.setText((model.isOwner() ? "(我)" : "") + model.getCreateBy());

        binding.tvTimeLimit.setText("限" + model.getTimeLimit() + "分钟内支付");
        // Each payment view is shown only when paymentInfo contains its keyword, so one string can
        // show zero to three of them; text naming the bank card and one other method shows two
        // views and hides the third.
        binding.tvPaymentBankCard.setVisibility(model.getPaymentInfo().contains("银行卡") ? View.VISIBLE : View.GONE);
        binding.tvPaymentAli.setVisibility(model.getPaymentInfo().contains("支付宝") ? View.VISIBLE : View.GONE);
        binding.tvPaymentWechat.setVisibility(model.getPaymentInfo().contains("微信") ? View.VISIBLE : View.GONE);
        binding.tvBalance.setText("数量" + CommonUtils.formatDouble(model.getBalance()) + "CNB");
        // Shows the allowed range as min~max: a min of 100 and a max of 500 become "限额", the
        // formatted 100, "~", the formatted 500, then "CNB".
        binding.tvBuyLimit.setText("限额" + CommonUtils.formatDouble(model.getMinBalance()) + "~" + CommonUtils.formatDouble(model.getMaxBalance()) + "CNB");
        binding.bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);


        View tvBuy = binding.tvBuy;
        View llSeeDetail = binding.llSeeDetail;
        // Exactly one of the two actions is visible: non-owners see tvBuy, and the owner sees
        // llSeeDetail instead.
        tvBuy.setVisibility(model.isOwner() ? View.GONE : View.VISIBLE);
        llSeeDetail.setVisibility(model.isOwner() ? View.VISIBLE : View.GONE);

        // The listeners are set again on each bind so that a reused row acts on its current model.
        // The two differ only in the last argument: 0 for tvBuy and 1 for llSeeDetail.
        tvBuy.setOnClickListener(new CnyOrderClickListener(this, model, 0));
        llSeeDetail.setOnClickListener(new CnyOrderClickListener(this, model, 1));
    }

    @NonNull
    @Override
    public final CnyOrderViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cny_order, parent, false);
        // Look up every required child view; id keeps the first one that is missing
        int id = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(view, id);
        if (bottomLine != null) {
            id = R.id.iv_right;
            // iv_right must exist but is not kept in the binding, since bind never changes it.
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.llSeeDetail;
                LinearLayout llSeeDetail = ViewBindings.findChildViewById(view, id);
                if (llSeeDetail != null) {
                    id = R.id.tvBalance;
                    TextView tvBalance = ViewBindings.findChildViewById(view, id);
                    if (tvBalance != null) {
                        id = R.id.tvBuy;
                        TextView tvBuy = ViewBindings.findChildViewById(view, id);
                        if (tvBuy != null) {
                            id = R.id.tvBuyLimit;
                            TextView tvBuyLimit = ViewBindings.findChildViewById(view, id);
                            if (tvBuyLimit != null) {
                                id = R.id.tvCreator;
                                TextView tvCreator = ViewBindings.findChildViewById(view, id);
                                if (tvCreator != null) {
                                    id = R.id.tvPaymentAli;
                                    TextView tvPaymentAli = ViewBindings.findChildViewById(view, id);
                                    if (tvPaymentAli != null) {
                                        id = R.id.tvPaymentBankCard;
                                        TextView tvPaymentBankCard = ViewBindings.findChildViewById(view, id);
                                        if (tvPaymentBankCard != null) {
                                            id = R.id.tvPaymentWechat;
                                            TextView tvPaymentWechat = ViewBindings.findChildViewById(view, id);
                                            if (tvPaymentWechat != null) {
                                                id = R.id.tvTimeLimit;
                                                TextView tvTimeLimit = ViewBindings.findChildViewById(view, id);
                                                if (tvTimeLimit != null) {
                                                    // The root must be a LinearLayout; any other root
                                                    // type fails this cast with a ClassCastException.
                                                    LinearLayout root = (LinearLayout) view;
                                                    ItemCnyOrderBinding binding = new ItemCnyOrderBinding(root,
                                                            bottomLine, llSeeDetail, tvBalance, tvBuy, tvBuyLimit,
                                                            tvCreator, tvPaymentAli, tvPaymentBankCard,
                                                            tvPaymentWechat, tvTimeLimit);
                                                    CnyOrderViewHolder holder = new CnyOrderViewHolder(root);
                                                    // onBindViewHolder reads holder.binding with no null
                                                    // check, so it is attached before the holder is
                                                    // returned.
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
