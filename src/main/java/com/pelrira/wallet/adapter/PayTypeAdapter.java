/*
 * Shows PayChannel entries as rows of an icon and a label. onCreateViewHolder inflates
 * item_pay_type, checks that the required child views exist, and keeps an ItemPayTypeBinding on
 * the holder. onBindViewHolder copies each channel's label and iconRes into that binding. This
 * adapter sets no divider or click handling.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pay.PayChannel;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemPayTypeBinding;

import holder.PayTypeViewHolder;

public class PayTypeAdapter extends BaseQuickAdapter<PayChannel, PayTypeViewHolder> {
    @Override
    public final void onBindViewHolder(@NonNull PayTypeViewHolder holder, int position, PayChannel model) {
        holder.binding.tvName.setText(model.label);
        // setImageResource takes iconRes as a drawable resource id, so each channel must carry a
        // resource id here.
        holder.binding.ivIcon.setImageResource(model.iconRes);
    }

    @NonNull
    @Override
    public final PayTypeViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_type, parent, false);
        // Look up every required child view; id keeps the first one that is missing
        int id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(view, id);
        if (ivIcon != null) {
            id = R.id.iv_right;
            // iv_right must exist but is not stored, since bind never changes it.
            if (ViewBindings.findChildViewById(view, id) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    ItemPayTypeBinding binding = new ItemPayTypeBinding(root, ivIcon, tvName);
                    PayTypeViewHolder holder = new PayTypeViewHolder(root);
                    // Set before returning because onBindViewHolder reads holder.binding directly.
                    holder.binding = binding;
                    return holder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
