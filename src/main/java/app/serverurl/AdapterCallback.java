package app.serverurl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the classic ServerUrlAdapter; the adapter assigns the views after creating it.
 */
public final class AdapterCallback extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView urlView;
    public TextView typeView;
    public TextView delayView;
    public ImageView iconView;

    public AdapterCallback(View view) {
        super(view);
    }
}
