package app.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of StyleSelectAdapter; the adapter assigns the views after creating it.
 */
public final class StyleViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView selectedIcon;

    public StyleViewHolder(View view) {
        super(view);
    }
}
