/*
 * Holds a minimalist menu row's TextView, which is also its itemView, and the adapter that created
 * the row, so a click handler can reach both.
 */
package app.main.actions;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the minimalist main screen's "+" menu.
 */
public final class MinimalistMenuViewHolder extends RecyclerView.ViewHolder {
    public final MinimalistMenuAdapter adapter;
    public final TextView textView;

    public MinimalistMenuViewHolder(TextView textView, MinimalistMenuAdapter adapter) {
        super(textView);
        this.textView = textView;
        this.adapter = adapter;
    }
}
