package w4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemSelectPaymentMethodBinding;

/**
 * Row holder of SelectPaymentMethodAdapter; the adapter sets binding right after building it.
 */
public final class SelectPaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public ItemSelectPaymentMethodBinding binding;

    public SelectPaymentMethodViewHolder(View itemView) {
        super(itemView);
    }
}
