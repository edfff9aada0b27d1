/*
 * Lists the receivers of a red packet, one row per RedReceiverBean, with the receiver's name,
 * time, amount, a lucky marker and an avatar. Holder creation looks up each required child view by
 * id, keeps them in an ItemRedReceiverBinding, and throws if any view is missing. Binding copies
 * the bean's fields onto those views and loads the avatar through GlideEngine.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemRedReceiverBinding;
import com.pelrira.wallet.model.RedReceiverBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import n2.RandomBytes;

import w4.AddFriendClickListener;

public class RedReceiverAdapter extends BaseQuickAdapter<RedReceiverBean, AddFriendClickListener> {

    @NonNull
    @Override
    public final AddFriendClickListener onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_receiver, parent, false);
        // id always holds the id just looked up, so if a view is missing, the exception names that
        // view.
        int id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(view, id);
        if (ivIcon != null) {
            id = R.id.iv_lucky;
            ImageView ivLucky = ViewBindings.findChildViewById(view, id);
            if (ivLucky != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.tv_lucky;
                TextView tvLucky = ViewBindings.findChildViewById(view, id);
                if (tvLucky != null) {
                    id = R.id.tv_money;
                    TextView tvMoney = ViewBindings.findChildViewById(view, id);
                    if (tvMoney != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                            id = R.id.tv_time;
                            TextView tvTime = ViewBindings.findChildViewById(view, id);
                            if (tvTime != null) {
                                ItemRedReceiverBinding binding = new ItemRedReceiverBinding(rootLayout, ivIcon,
                                        ivLucky, tvLucky, tvMoney, tvName, tvTime);
                                AddFriendClickListener holder = new AddFriendClickListener(rootLayout);
                                holder.binding = binding;
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null, and the message carries the resource
        // name of that id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull AddFriendClickListener holder, int position, @Nullable RedReceiverBean item) {
        // The receiver name goes through RandomBytes.format before it is shown.
        holder.binding.tvName.setText(RandomBytes.format(item.getRecvUserName()));
        holder.binding.tvTime.setText(item.getRecvTime());
        // String concatenation appends the literal " CNB" suffix to the amount; for example, 8.88
        // becomes "8.88 CNB".
        holder.binding.tvMoney.setText(item.getRecvAmount() + " CNB");
        // Only an isLucky value of exactly 1 shows the lucky text and icon; 0 or any other value
        // hides both, and both views are always set together.
        holder.binding.tvLucky.setVisibility(item.getIsLucky() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.ivLucky.setVisibility(item.getIsLucky() == 1 ? View.VISIBLE : View.GONE);

        // The avatar URL is loaded into ivIcon on every bind, so a recycled row gets the new
        // receiver's image.
        GlideEngine.loadUserIcon(holder.binding.ivIcon, item.getRecvUserHeadImg(), 10);
    }
}
