/*
 * Binds a list of style names to rows that each show a name and a check icon. The icon is visible
 * only on the row whose position equals selectedIndex. Each bind gives the row a new click
 * listener holding this adapter and the row's position. The owning activity assigns items,
 * selectedIndex and clickListener directly.
 */
package com.calviro.im.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;

import java.util.ArrayList;

import app.login.ui.StyleItemClickListener;
import app.login.ui.StyleViewHolder;

import app.push.dispatch.CallbackDispatcher;

public class StyleSelectAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    /**
     * -1 matches no position, so no row is marked until the owner sets an index.
     */
    public int selectedIndex = -1;
    public CallbackDispatcher clickListener;

    public StyleSelectAdapter() {
        // Starts empty, so getItemCount returns 0 before the owner assigns items.
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.core_select_item_layout, parent, false);
        StyleViewHolder viewHolder = new StyleViewHolder(view);
        viewHolder.nameText = view.findViewById(R.id.name);
        viewHolder.selectedIcon = view.findViewById(R.id.selected_icon);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder viewHolder = (StyleViewHolder) holder;
        String item = items.get(position);
        TextView nameText = viewHolder.nameText;
        ImageView selectedIcon = viewHolder.selectedIcon;
        nameText.setText(item);
        // Both branches set visibility, because a recycled row may still carry the icon state of
        // another position.
        if (selectedIndex == position) {
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            selectedIcon.setVisibility(View.GONE);
        }
        // A fresh listener on each bind keeps the stored position correct for recycled rows.
        viewHolder.itemView.setOnClickListener(new StyleItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
