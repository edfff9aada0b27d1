/*
 * Binds MinimalistMenuItem entries to single-TextView rows of the main_menu_item layout, which is
 * the same layout the classic menu uses. Each row's listener carries the holder, the item and type
 * 7.
 */
package app.main.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;

import java.util.List;

import app.ui.listener.ActionClickListener;

/**
 * The items of the minimalist main screen's "+" menu; a click goes through ActionClickListener's
 * default type.
 */
public final class MinimalistMenuAdapter extends RecyclerView.Adapter<MinimalistMenuViewHolder> {
    public final List<MinimalistMenuItem> items;
    public final MinimalistMenuClickHandler clickHandler;

    public MinimalistMenuAdapter(List<MinimalistMenuItem> items, MinimalistMenuClickHandler clickHandler) {
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public MinimalistMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs the layout root to be a TextView.
        return new MinimalistMenuViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull MinimalistMenuViewHolder holder, int position) {
        MinimalistMenuItem item = items.get(position);
        holder.textView.setText(item.text);
        // The type code passed here is 7.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, item, 7));
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to it must be followed by an adapter notify call.
        return items.size();
    }
}
