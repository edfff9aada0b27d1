/*
 * Renders a list of BillBean records as rows. onCreateViewHolder inflates item_bill, checks that
 * every required child view exists, and wraps them in an ItemBillBinding stored on a
 * BillViewHolder. onBindViewHolder then reads that binding to fill in the type name, time, signed
 * amount and balance. The divider at the bottom of a row is hidden only for the last item.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.support.util.CommonUtils;
import app.wallet.WalletConstants;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemBillBinding;
import com.pelrira.wallet.model.BillBean;

import holder.BillViewHolder;

public class BillAdapter extends BaseQuickAdapter<BillBean, BillViewHolder> {
    @Override
    public final void onBindViewHolder(@NonNull BillViewHolder holder, int position, BillBean model) {
        ItemBillBinding binding = holder.binding;
        String typeKey = model.getTrxType();
        // Maps the raw transaction type to a display name through two parallel lists: if typeKey
        // sits at index 3 of typeKeys, the name is typeNames.get(3); a key not in typeKeys gives
        // -1, and the raw key is shown as it is.
        int index = WalletConstants.typeKeys.indexOf(typeKey);
        String typeName = typeKey;
        if (index >= 0) {
            typeName = (String) WalletConstants.typeNames.get(index);
        }

        binding.tvName.setText(typeName);
        binding.tvTime.setText(model.getCreateTime());
        // Only an exact "ADD" gives a plus sign; any other direction value is shown with a minus.
        String prefix = model.getFundDirection().equals("ADD") ? "+ " : "- ";
        binding.tvMoney.setText(prefix + CommonUtils.formatDouble(model.getAmount()) + " USDT");
        binding.tvBalance.setText("余额" + CommonUtils.formatDouble(model.getBalance()));
        // INVISIBLE hides the divider but keeps its layout space; with 5 items only position 4
        // hides it. Both states are set on each bind because holders are reused across positions.
        binding.bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @NonNull
    @Override
    public final BillViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        // Look up every required child view; id keeps the first one that is missing
        int id = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(view, id);
        if (bottomLine != null) {
            id = R.id.iv_icon;
            if (ViewBindings.findChildViewById(view, id) != null) {
                // The root is cast only after the first two lookups pass, so a root that is not a
                // ConstraintLayout fails here with a ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.tv_balance;
                TextView tvBalance = ViewBindings.findChildViewById(view, id);
                if (tvBalance != null) {
                    id = R.id.tv_money;
                    TextView tvMoney = ViewBindings.findChildViewById(view, id);
                    if (tvMoney != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                            id = R.id.tv_time;
                            TextView tvTime = ViewBindings.findChildViewById(view, id);
                            if (tvTime != null) {
                                ItemBillBinding binding = new ItemBillBinding(root, bottomLine, tvBalance, tvMoney,
                                        tvName, tvTime);
                                BillViewHolder holder = new BillViewHolder(root);
                                // onBindViewHolder reads holder.binding directly, so it must be
                                // attached here before the holder is handed back.
                                holder.binding = binding;
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
