package w4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrira.wallet.databinding.ItemRedReceiverBinding;

/**
 * Row holder of RedReceiverAdapter; the adapter sets binding right after building it.
 */
public final class AddFriendClickListener extends RecyclerView.ViewHolder {
    public ItemRedReceiverBinding binding;

    public AddFriendClickListener(View itemView) {
        super(itemView);
    }
}
