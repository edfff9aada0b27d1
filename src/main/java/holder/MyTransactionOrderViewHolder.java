package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemMyTransactionOrderBinding;

/**
 * Row holder of MyTransactionOrderAdapter; the adapter sets binding right after building it.
 */
public final class MyTransactionOrderViewHolder extends RecyclerView.ViewHolder {
    public ItemMyTransactionOrderBinding binding;

    public MyTransactionOrderViewHolder(View itemView) {
        super(itemView);
    }
}
