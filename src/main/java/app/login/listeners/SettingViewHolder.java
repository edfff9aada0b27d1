/*
 * Holds the views of one settings row in a RecyclerView; the constructor only passes the root view
 * to the base class, so every field stays null until assigned from outside.
 */
package app.login.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleView;
    public TextView titleView;
    public TextView valueView;
    public ImageView iconView;
    public View contentView;

    public SettingViewHolder(View view) {
        super(view);
    }
}
