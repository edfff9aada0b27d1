package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemMyCoinBalanceBinding;

/**
 * Row holder of MyCoinBalanceAdapter; the adapter sets binding right after building it.
 */
public final class MyCoinBalanceViewHolder extends RecyclerView.ViewHolder {
    public ItemMyCoinBalanceBinding binding;

    public MyCoinBalanceViewHolder(View itemView) {
        super(itemView);
    }
}
