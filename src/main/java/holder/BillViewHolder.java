package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemBillBinding;

/**
 * Row holder of BillAdapter; the adapter sets binding right after building it.
 */
public final class BillViewHolder extends RecyclerView.ViewHolder {
    public ItemBillBinding binding;

    public BillViewHolder(View itemView) {
        super(itemView);
    }
}
