package app.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SelectItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView iconView;

    /**
     * Instantiates a new Select item view holder.
     *
     * @param itemView the item view
     */
    public SelectItemViewHolder(@NonNull View itemView) {
        // nameView and iconView stay null here; LanguageSelectAdapter.onCreateViewHolder assigns
        // them after construction.
        super(itemView);
    }
}
