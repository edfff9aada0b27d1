package app.login.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ServerUrlAdapterNew; the adapter assigns the views after creating it.
 */
public final class DelayResultCallback extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView currentView;
    public TextView delayView;

    public DelayResultCallback(View view) {
        super(view);
    }
}
