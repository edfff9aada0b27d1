/*
 * Binds ServerUrlBean line entries to rows that show the name, URL, a default or custom label, a
 * delay field and an arrow icon. The adapter has two modes, chosen by whether selectListener is
 * set. With it, the highlighted row is the one whose id matches AppHelper.getSelectedServerUrl().
 * Without it, rows get a bordered background and the highlight follows selectedPosition. Every
 * bind starts a background task with the bean, code 8 and the holder, and row clicks go to
 * ServerUrlClickListener with the bean and position.
 */
package com.calviro.im.login.serverurl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.config.AppHelper;
import app.serverurl.AdapterCallback;
import app.serverurl.ServerUrlClickListener;

import java.util.ArrayList;

import app.push.dispatch.CallbackDispatcher;

import dispatch.DispatchTask;

public class ServerUrlAdapter extends RecyclerView.Adapter {
    public final Context context;

    public ArrayList<ServerUrlBean> datas = new ArrayList<>();
    public CallbackDispatcher selectListener;
    /**
     * Minus one matches no position, so in listener-less mode nothing is highlighted until this is
     * set.
     */
    public int selectedPosition = -1;

    public ServerUrlAdapter(BaseLightActivity activity) {
        context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_server_url_item, parent, false);
        AdapterCallback viewHolder = new AdapterCallback(view);
        viewHolder.nameView = view.findViewById(R.id.tvName);
        viewHolder.urlView = view.findViewById(R.id.tvUrl);
        viewHolder.typeView = view.findViewById(R.id.tvType);
        viewHolder.delayView = view.findViewById(R.id.tvDelay);
        viewHolder.iconView = view.findViewById(R.id.ivRight);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdapterCallback viewHolder = (AdapterCallback) holder;
        // The bordered selector background is applied only in listener-less mode; otherwise the
        // layout's own background is kept.
        if (selectListener == null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_list_item_theme_border2);
            viewHolder.itemView.setBackground(drawable);
        }

        final ServerUrlBean bean = datas.get(position);
        viewHolder.nameView.setText(bean.name);
        viewHolder.urlView.setText(bean.url);

        // Built-in entries get the default label and all others get the custom label.
        String type = bean.isDefault ? "默认" : "自定义";
        viewHolder.typeView.setText(type);

        viewHolder.iconView.setImageResource(R.drawable.arrow_right);

        viewHolder.itemView.setOnClickListener(new ServerUrlClickListener(this, bean, position));
        boolean selected;
        if (selectListener != null) {
            ServerUrlBean curBean = AppHelper.getSelectedServerUrl();
            // The comparison uses ids rather than positions, so the highlight follows the stored
            // selection even if the list order changes.
            selected = bean.id.equals(curBean.id);
        } else {
            selected = (selectedPosition == position);
        }
        viewHolder.itemView.setSelected(selected);

        // A new thread is started on every bind, including rebinds of recycled holders during
        // scrolling and after notifyDataSetChanged.
        new Thread(new DispatchTask(this, bean, 8, viewHolder)).start();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
