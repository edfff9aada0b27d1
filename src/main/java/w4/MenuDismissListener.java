package w4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemRechargeMoneyBinding;

/**
 * Row holder of RechargeMoneyAdapter; the adapter sets binding right after building it.
 */
public final class MenuDismissListener extends RecyclerView.ViewHolder {
    public ItemRechargeMoneyBinding binding;

    public MenuDismissListener(View itemView) {
        super(itemView);
    }
}
