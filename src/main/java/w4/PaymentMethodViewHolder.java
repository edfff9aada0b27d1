package w4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemPaymentMethodBinding;

/**
 * Row holder of PaymentMethodAdapter; the adapter sets binding right after building it.
 */
public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public ItemPaymentMethodBinding binding;

    public PaymentMethodViewHolder(View itemView) {
        super(itemView);
    }
}
