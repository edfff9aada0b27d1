package accounts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

/**
 * Row holder of the classic AccountAdapter; the adapter assigns the views after creating it.
 */
public final class AccountItemHolder extends RecyclerView.ViewHolder {
    public ShadeImageView avatarView;
    public TextView nameView;
    public TextView idView;
    public TextView serverView;
    public View currentView;
    public View deleteButton;
    public View lineView;

    public AccountItemHolder(View view) {
        super(view);
    }
}
