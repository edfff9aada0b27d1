/*
 * Adapter for server URL rows. Each ServerUrlBean shows its name, a 默认 or 自定义 (default or custom)
 * tag and a current marker. Each bind starts a background thread that runs a DispatchTask for the
 * row's delay. The current row comes from AppHelper.getSelectedServerUrl() when currentSelector is
 * set, and from selectedPosition otherwise. activity must be set before binding, because it
 * supplies the context for the colours.
 */
package com.calviro.im.login.newui;

import dispatch.DispatchTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerUrlBean;

import app.config.AppHelper;

import java.util.ArrayList;

import app.login.listeners.ServerUrlChangeListener;
import app.login.listeners.ServerUrlItemClickListener;
import app.login.listeners.DelayResultCallback;

public class ServerUrlAdapterNew extends RecyclerView.Adapter {
    /**
     * Raw list. Its elements are cast to ServerUrlBean in onBindViewHolder.
     */
    public ArrayList urls;
    /**
     * Read only when currentSelector is null. A value of -1 matches no position.
     */
    public int selectedPosition;
    public ServerUrlListActivityNew activity;

    public ServerUrlChangeListener currentSelector;

    @Override
    public final int getItemCount() {
        return urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        DelayResultCallback vh = (DelayResultCallback) holder;
        ServerUrlBean item = (ServerUrlBean) this.urls.get(pos);
        TextView name = vh.nameView;
        TextView delay = vh.delayView;
        name.setText(item.name);
        ((TextView) vh.itemView.findViewById(R.id.tvType)).setText(item.isDefault ? "默认" : "自定义");

        boolean current;
        // With a selector set, a row is current when its id equals the selected URL's id, so
        // item.id must be non-null. Without a selector, equal positions decide.
        if (this.currentSelector != null) {
            ServerUrlBean selected = AppHelper.getSelectedServerUrl();
            current = item.id.equals(selected.id);
        } else {
            current = this.selectedPosition == pos;
        }

        vh.currentView.setVisibility(current ? View.VISIBLE : View.GONE);
        vh.itemView.setOnClickListener(new ServerUrlItemClickListener(this, vh, item));

        // 显示延时
        delay.setText("测速中");
        // Every bind resets the badge to 测速中 (measuring) in the good style. A recycled view thus
        // drops the previous row's result before the new check starts.
        delay.setBackgroundResource(R.drawable.bg_ping_badge_good);
        int goodColor = ContextCompat.getColor(activity, R.color.newui_good);
        delay.setTextColor(goodColor);
        
        // 启动延时检测
        new Thread(new DispatchTask(this, item, 6, vh)).start();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_url_new, parent, false);
        DelayResultCallback holder = new DelayResultCallback(view);
        holder.nameView = (TextView) view.findViewById(R.id.tvName);
        holder.currentView = (TextView) view.findViewById(R.id.tvCurrent);
        holder.delayView = (TextView) view.findViewById(R.id.tvDelay);
        TextView urlView = (TextView) view.findViewById(R.id.tvUrl);
        TextView typeView = (TextView) view.findViewById(R.id.tvType);
        ImageView arrowView = (ImageView) view.findViewById(R.id.ivRight);
        return holder;
    }
}
