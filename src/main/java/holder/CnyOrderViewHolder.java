package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemCnyOrderBinding;

/**
 * Row holder of CnyOrderAdapter; the adapter sets binding right after building it.
 */
public final class CnyOrderViewHolder extends RecyclerView.ViewHolder {
    public ItemCnyOrderBinding binding;

    public CnyOrderViewHolder(View itemView) {
        super(itemView);
    }
}
