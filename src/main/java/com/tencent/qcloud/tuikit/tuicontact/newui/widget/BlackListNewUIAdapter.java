/*
 * Shows a list of ContactItemBean entries as rows with a name, an avatar and a remove button, and
 * passes row taps and remove taps to two optional listeners. The caller hands over the list
 * through setDataSource, which redraws every row. Each bind picks a single, top, middle or bottom
 * background and shows or hides the divider from the row's place in the list.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

public class BlackListNewUIAdapter extends RecyclerView.Adapter<BlackListNewUIAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero until setDataSource runs.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    private OnItemClickListener mOnClickListener;
    private OnRemoveClickListener mOnRemoveClickListener;

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.mOnRemoveClickListener = onRemoveClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ShadeImageView avatar;
        TextView tvName;
        TextView removeBtn;
        View itemLayout;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            avatar = itemView.findViewById(R.id.avatar);
            itemLayout = itemView.findViewById(R.id.contact_item_layout);
            removeBtn = itemView.findViewById(R.id.remove_btn);
            line = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setDataSource(List<ContactItemBean> data) {
        // The given list is kept by reference, so later changes by the caller appear at the next
        // bind. It must not be null, since getItemCount calls size on it.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int index) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_blacklist_item_new, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ContactItemBean contactItemBean = mData.get(position);

        // A non-empty remark wins over the nickname. A null or empty remark falls back to the
        // nickname.
        holder.tvName.setText(TextUtils.isEmpty(contactItemBean.getRemark()) ? contactItemBean.getNickName() : contactItemBean.getRemark());
        GlideEngine.loadUserIcon(holder.avatar, contactItemBean.getAvatarUrl(), ScreenUtil.getPxByDp(4));

        // Listeners are set again on every bind, so a recycled holder reports the bean it now
        // shows, together with the position it was bound at.
        holder.itemLayout.setOnClickListener(v -> handleItemClick(position, contactItemBean, v));
        holder.removeBtn.setOnClickListener(v -> handleRemoveClick(position, contactItemBean, v));
        // Example with three items: position 0 gets the top background with a divider, 1 the
        // middle one with a divider, and 2 the bottom one without. A lone item gets the single
        // background and no divider.
        if (mData.size() == 1) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_single);
            holder.line.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_top);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                if (position == mData.size() - 1) {
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_bottom);
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_new_contact_item_middle);
                    holder.line.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * With no listener set, the tap does nothing. The same holds for the remove button below.
     */
    void handleItemClick(int position, ContactItemBean contactItemBean, View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onItemClick(position, contactItemBean);
        }
    }

    void handleRemoveClick(int position, ContactItemBean contactItemBean, View v) {
        if (mOnRemoveClickListener != null) {
            mOnRemoveClickListener.onRemoveClick(position, contactItemBean);
        }
    }

    /**
     * Receives the adapter position at bind time and the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contactItemBean);
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(int position, ContactItemBean contactItemBean);
    }
}
