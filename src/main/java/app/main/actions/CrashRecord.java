/*
 * Holds the inflated TextView twice, as the row's itemView and as textView, together with the
 * adapter that created the row.
 */
package app.main.actions;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the main screen's "+" menu.
 */
public final class CrashRecord extends RecyclerView.ViewHolder {
    public final MainMenuAdapter adapter;
    public final TextView textView;

    public CrashRecord(TextView textView, MainMenuAdapter adapter) {
        super(textView);
        this.textView = textView;
        this.adapter = adapter;
    }
}
