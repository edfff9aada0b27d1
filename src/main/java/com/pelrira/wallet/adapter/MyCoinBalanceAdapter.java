/*
 * Renders MyCoinBalanceBean holdings as rows showing the coin name, balance, rate and estimated
 * value. onCreateViewHolder inflates item_my_coin_balance, checks each required child view, and
 * stores an ItemMyCoinBalanceBinding on the holder. onBindViewHolder then fills that binding. The
 * estimated value is computed at bind time from balance and rate rather than read from the model.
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

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemMyCoinBalanceBinding;
import com.pelrira.wallet.model.MyCoinBalanceBean;

import holder.MyCoinBalanceViewHolder;

public class MyCoinBalanceAdapter extends BaseQuickAdapter<MyCoinBalanceBean, MyCoinBalanceViewHolder> {
    @Override
    public final void onBindViewHolder(@NonNull MyCoinBalanceViewHolder holder, int position, MyCoinBalanceBean model) {
        holder.binding.tvName.setText(model.getName());
        ItemMyCoinBalanceBinding binding = holder.binding;
        binding.tvBalance.setText("" + CommonUtils.formatDouble(model.getBalance()));
        binding.tvRate.setText(CommonUtils.formatDouble(model.getRate()) + "RMB");
        // The estimated value is balance times rate via multiplyDoubles; a balance of 10 at a rate
        // of 7.2 gives 72, which is shown after "≈ ¥".
        double afterRate = CommonUtils.multiplyDoubles(model.getBalance(), model.getRate());
        binding.tvAfterRate.setText("≈ ¥" + CommonUtils.formatDouble(afterRate));
        // With 3 rows only position 2 hides the divider. INVISIBLE keeps its layout space, and
        // both states are set because holders are reused.
        binding.bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @NonNull
    @Override
    public final MyCoinBalanceViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coin_balance, parent, false);
        // Look up every required child view; id keeps the first one that is missing
        int id = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(view, id);
        if (bottomLine != null) {
            id = R.id.iv_icon;
            // iv_icon must exist in the layout but is not kept, since bind never touches it.
            if (ViewBindings.findChildViewById(view, id) != null) {
                // The cast runs only after the first two lookups pass, so a root that is not a
                // ConstraintLayout fails here with a ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.tv_afterRate;
                TextView tvAfterRate = ViewBindings.findChildViewById(view, id);
                if (tvAfterRate != null) {
                    id = R.id.tv_balance;
                    TextView tvBalance = ViewBindings.findChildViewById(view, id);
                    if (tvBalance != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                            id = R.id.tv_rate;
                            TextView tvRate = ViewBindings.findChildViewById(view, id);
                            if (tvRate != null) {
                                ItemMyCoinBalanceBinding binding = new ItemMyCoinBalanceBinding(root, bottomLine,
                                        tvAfterRate, tvBalance, tvName, tvRate);
                                MyCoinBalanceViewHolder holder = new MyCoinBalanceViewHolder(root);
                                // Set before returning because onBindViewHolder reads
                                // holder.binding directly.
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
