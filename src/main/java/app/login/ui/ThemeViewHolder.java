package app.login.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell holder of ThemeSelectAdapter; the adapter assigns the views after creating it.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView selectedIcon;
    public FrameLayout itemFrame;
    public RelativeLayout itemContent;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
