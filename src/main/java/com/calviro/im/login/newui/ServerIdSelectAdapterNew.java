/*
 * RecyclerView adapter for server ID rows. Each ServerIdBean shows its name and ID, a current
 * marker when its serverId equals selectedId, and a right icon that is an edit icon or an arrow
 * depending on editMode. Owners set items, selectedId and editMode as plain public fields and call
 * notifyDataSetChanged themselves, because the adapter has no setters.
 */
package com.calviro.im.login.newui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerIdBean;

import app.ui.listener.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import app.login.listeners.SettingViewHolder;

public class ServerIdSelectAdapterNew extends RecyclerView.Adapter {
    /**
     * Raw list. Every element must be a ServerIdBean, because onBindViewHolder casts it.
     */
    public List items = new ArrayList();
    public String selectedId = "";
    public boolean editMode = false;
    public CallbackDispatcher clickListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast works because onCreateViewHolder always creates a SettingViewHolder.
        SettingViewHolder vh = (SettingViewHolder) holder;
        ServerIdBean item = (ServerIdBean) this.items.get(pos);
        TextView title = vh.titleView;
        TextView subtitle = vh.subtitleView;
        View value = vh.valueView;
        View content = vh.contentView;
        ImageView iconRight = vh.iconView;
        title.setText("备注：" + item.serverName);
        subtitle.setText("ID：" + item.serverId);
        // equals is called on item.serverId, so each item needs a non-null ID.
        value.setVisibility(item.serverId.equals(this.selectedId) ? View.VISIBLE : View.GONE);
        // Both branches make the icon visible. Only the drawable differs: edit in editMode,
        // arrow_right otherwise.
        if (this.editMode) {
            iconRight.setImageResource(R.drawable.edit);
            iconRight.setVisibility(View.VISIBLE);
        } else {
            iconRight.setImageResource(R.drawable.arrow_right);
            iconRight.setVisibility(View.VISIBLE);
        }
        // The divider line is hidden on the last position only. For example, with 3 items,
        // positions 0 and 1 show it and position 2 hides it.
        content.setVisibility(pos != this.items.size() - 1 ? View.VISIBLE : View.GONE);
        // A new listener, with the adapter, the item and code 4, is built on every bind. A
        // recycled view therefore always points at the item it shows now.
        vh.itemView.setOnClickListener(new ActionClickListener(this, item, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_server_id_select_item_new, parent, false);
        SettingViewHolder holder = new SettingViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.tvName);
        holder.subtitleView = (TextView) view.findViewById(R.id.tvId);
        holder.valueView = (TextView) view.findViewById(R.id.tvCurrent);
        holder.contentView = view.findViewById(R.id.line);
        holder.iconView = (ImageView) view.findViewById(R.id.ivRight);
        return holder;
    }
}
