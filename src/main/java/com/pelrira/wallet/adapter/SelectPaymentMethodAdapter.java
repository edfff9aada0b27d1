/*
 * Lists the PaymentMethod enum values as rows to choose from, each showing its label and icon. The
 * row at selectedPosition is highlighted through the view's selected state. Holder creation looks
 * up the icon and name views and throws if either is missing.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemSelectPaymentMethodBinding;

import w4.SelectPaymentMethodViewHolder;

import app.pay.PaymentMethod;

public class SelectPaymentMethodAdapter extends BaseQuickAdapter<PaymentMethod, SelectPaymentMethodViewHolder> {

    /**
     * This is the index of the highlighted method and starts at the first row. Assigning it
     * changes nothing on screen until the rows are bound again.
     */
    public int selectedPosition = 0;

    @NonNull
    @Override
    public final SelectPaymentMethodViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_payment_method, parent, false);
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout rootLayout = (LinearLayout) view;
                ItemSelectPaymentMethodBinding binding = new ItemSelectPaymentMethodBinding(rootLayout, icon, name);
                SelectPaymentMethodViewHolder holder = new SelectPaymentMethodViewHolder(rootLayout);
                holder.binding = binding;
                return holder;
            }
        }
        // On failure, id still holds the id that was not found, and its resource name goes into
        // the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull SelectPaymentMethodViewHolder holder, int position, @Nullable PaymentMethod item) {
        holder.binding.name.setText(item.label);
        // The icon is set as the view background from the enum's iconRes, not as the image source.
        holder.binding.icon.setBackgroundResource(item.iconRes);

        // Each bind sets the selected state explicitly, so a recycled row loses any highlight it
        // had at its earlier position.
        holder.binding.rootLayout.setSelected(selectedPosition == position);
    }
}
