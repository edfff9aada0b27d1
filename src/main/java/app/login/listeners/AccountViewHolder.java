/*
 * Holds the views of one saved-account row. They are looked up once by id when the holder is
 * created, so binding code can reuse them for each row it shows.
 */
package app.login.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final ImageView removeButton;
    public final ShadeImageView avatarView;
    public final TextView nameView;
    public final TextView infoView;
    public final TextView inUseView;
    public final TextView switchButton;

    /**
     * Each cast assumes the row layout uses the matching widget type for that id. A mismatch
     * throws ClassCastException when the holder is built.
     */
    public AccountViewHolder(View itemView) {
        super(itemView);
        removeButton = (ImageView) itemView.findViewById(R.id.btn_remove);
        avatarView = (ShadeImageView) itemView.findViewById(R.id.iv_avatar);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        infoView = (TextView) itemView.findViewById(R.id.tv_info);
        inUseView = (TextView) itemView.findViewById(R.id.tv_in_use);
        switchButton = (TextView) itemView.findViewById(R.id.btn_switch);
    }
}
