/*
 * Shows recharge amounts as list rows, one per RechargeMoneyBean. The row at selectedPosition is
 * highlighted through the view's selected state, and holder creation checks the layout's child
 * views the same way the other adapters do.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemRechargeMoneyBinding;
import com.pelrira.wallet.model.RechargeMoneyBean;

import w4.MenuDismissListener;

public class RechargeMoneyAdapter extends BaseQuickAdapter<RechargeMoneyBean, MenuDismissListener> {

    /**
     * This is the index of the highlighted row and starts at the first row. Assigning it does not
     * rebind anything, so rows change only when they are bound again.
     */
    public int selectedPosition = 0;

    @NonNull
    @Override
    public final MenuDismissListener onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_money, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id = R.id.tv_money;
        TextView moneyText = ViewBindings.findChildViewById(view, id);
        if (moneyText != null) {
            id = R.id.tv_tag;
            // tv_tag and tv_zdy are only checked for presence; neither is kept in the binding.
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tv_zdy;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    ItemRechargeMoneyBinding binding = new ItemRechargeMoneyBinding(rootLayout, moneyText);
                    MenuDismissListener holder = new MenuDismissListener(rootLayout);
                    holder.binding = binding;
                    return holder;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull MenuDismissListener holder, int position, @Nullable RechargeMoneyBean item) {
        holder.binding.moneyText.setText(item.getMoney());

        // Every bind sets the selected state to true or false, so a recycled row never keeps a
        // stale highlight from its previous position.
        holder.binding.rootLayout.setSelected(selectedPosition == position);
    }
}
