package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemPayTypeBinding;

/**
 * Row holder of PayTypeAdapter; the adapter sets binding right after building it.
 */
public final class PayTypeViewHolder extends RecyclerView.ViewHolder {
    public ItemPayTypeBinding binding;

    public PayTypeViewHolder(View itemView) {
        super(itemView);
    }
}
