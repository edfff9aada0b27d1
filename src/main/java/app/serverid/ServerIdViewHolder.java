package app.serverid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the classic ServerIdSelectAdapter; the adapter assigns the views after creating it.
 */
public final class ServerIdViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView idView;
    public View lineView;
    public ImageView iconView;

    public ServerIdViewHolder(View view) {
        super(view);
    }
}
