/*
 * Holds the single row view of a list item, found once by id so binding can reuse it. The cast
 * assumes that id belongs to a ProfileCommonRowView.
 */
package app.login.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;

public final class ProfileRowViewHolder extends RecyclerView.ViewHolder {
    public final ProfileCommonRowView rowView;

    public ProfileRowViewHolder(View itemView) {
        super(itemView);
        rowView = (ProfileCommonRowView) itemView.findViewById(R.id.device_row);
    }
}
