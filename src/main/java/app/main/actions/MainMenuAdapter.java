/*
 * Binds MainMenuItem entries to single-TextView rows, and gives each row a click listener that
 * carries its holder and item.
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
 * The items of the main screen's "+" menu; a click goes through ActionClickListener type 6.
 */
public final class MainMenuAdapter extends RecyclerView.Adapter<CrashRecord> {
    /**
     * The list is kept as passed in, so any change to it needs an adapter notify call.
     */
    public final List<MainMenuItem> items;
    public final MainMenuClickHandler clickHandler;

    public MainMenuAdapter(List<MainMenuItem> items, MainMenuClickHandler clickHandler) {
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public CrashRecord onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The main_menu_item layout root must be a TextView, or this cast throws.
        return new CrashRecord((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull CrashRecord holder, int position) {
        MainMenuItem item = items.get(position);
        holder.textView.setText(item.text);
        // The listener is made again on every bind because recycled rows must click through to the
        // item now at this position.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, item, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
