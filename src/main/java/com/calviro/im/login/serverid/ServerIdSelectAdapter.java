/*
 * Binds ServerIdBean items to rows that show the name and ID with text prefixes, a right-hand icon
 * and a divider line. editMode switches the icon on every row between the edit and arrow
 * drawables, and the owner must notify the adapter after changing it for visible rows to redraw.
 * Each row click goes to ActionClickListener with the adapter, that row's bean and code 5.
 */
package com.calviro.im.login.serverid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerIdBean;

import app.serverid.ServerIdViewHolder;
import app.ui.listener.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

public class ServerIdSelectAdapter extends RecyclerView.Adapter {
    /**
     * The owning activity replaces this list as a whole; getItemCount reads its size, so an empty
     * list shows no rows.
     */
    public List<ServerIdBean> datas = new ArrayList<>();
    public CallbackDispatcher selectListener;
    public boolean editMode = false;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_server_id_select_item, parent, false);
        ServerIdViewHolder viewHolder = new ServerIdViewHolder(view);
        viewHolder.nameView = view.findViewById(R.id.tvName);
        viewHolder.idView = view.findViewById(R.id.tvId);
        viewHolder.lineView = view.findViewById(R.id.line);
        viewHolder.iconView = view.findViewById(R.id.ivRight);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ServerIdViewHolder viewHolder = (ServerIdViewHolder) holder;
        final ServerIdBean bean = datas.get(position);
        viewHolder.nameView.setText("备注：" + bean.serverName);
        viewHolder.idView.setText("ID：" + bean.serverId);

        int rightIcon = editMode ? R.drawable.edit : R.drawable.arrow_right;
        viewHolder.iconView.setImageResource(rightIcon);

        // Only the last row hides the divider. With 3 items, positions 0 and 1 show it and
        // position 2 (size minus 1) hides it. Both values are set on every bind because recycled
        // holders keep their previous visibility.
        int lineVisibility = (position == datas.size() - 1) ? View.GONE : View.VISIBLE;
        viewHolder.lineView.setVisibility(lineVisibility);

        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, bean, 5));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
