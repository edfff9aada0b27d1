/*
 * RecyclerView adapter that lists the language names held by a LanguageSelectActivity and shows
 * the selected icon only on the row whose position equals selectedIndex. The row count comes from
 * activity.languageCodes, but each row's text is read from activity.languageNames at the same
 * position, so the two lists must stay equal in length and order. Each row's click goes to an
 * ActionClickListener built with this adapter, the row's name and mode 1.
 */
package app.login.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionClickListener;
import com.august.wqiapp.R;
import com.calviro.im.login.LanguageSelectActivity;

public final class LanguageSelectAdapter extends RecyclerView.Adapter {
    public final LanguageSelectActivity activity;
    /**
     * -1 matches no position, because positions start at 0, so no row shows the icon until this is
     * set.
     */
    public int selectedIndex = -1;

    public LanguageSelectAdapter(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.core_select_item_layout, parent, false);
        final SelectItemViewHolder viewHolder = new SelectItemViewHolder(inflate);
        viewHolder.nameView = inflate.findViewById(R.id.name);
        viewHolder.iconView = inflate.findViewById(R.id.selected_icon);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SelectItemViewHolder viewHolder = (SelectItemViewHolder) holder;
        final String data = (String) activity.languageNames.get(position);
        viewHolder.nameView.setText(data);
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // reused row could keep the icon from the row it showed before.
        if (selectedIndex == position) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, data, 1));
    }

    @Override
    public int getItemCount() {
        return activity.languageCodes.size();
    }
}
