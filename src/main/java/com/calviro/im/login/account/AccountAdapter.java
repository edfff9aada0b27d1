/*
 * Binds saved account records into list rows for the account switcher and marks the one that
 * matches the IM SDK's logged-in user. The owning activity fills users, manageMode and activity
 * before the list lays out, and onBindViewHolder reads all three. So each row's delete button,
 * "current" tag and click handlers follow whatever the activity last set before it called
 * notifyDataSetChanged.
 */
package com.calviro.im.login.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.chen.database.entity.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import app.ui.listener.ActionClickListener;

import java.util.List;

import accounts.AccountItemClickListener;
import accounts.AccountItemHolder;

public class AccountAdapter extends RecyclerView.Adapter {
    public CallbackDispatcher listener;
    public AccountListActivity activity;

    public List<User> users;
    public boolean manageMode;

    @Override
    public int getItemCount() {
        // users must be non-null before the RecyclerView first asks for the count; the activity
        // assigns an empty list before it attaches the adapter.
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountItemHolder viewHolder = (AccountItemHolder) holder;

        User user = users.get(position);
        viewHolder.nameView.setText(user.name);

        // Reads the owning activity's resources, so activity must be set before any row binds.
        int faceSize = activity.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        viewHolder.avatarView.setRadius(faceSize);
        GlideEngine.loadUserIcon(viewHolder.avatarView, user.icon, faceSize);

        viewHolder.idView.setText("ID: " + user.userId);
        viewHolder.serverView.setText("服务器: " + user.serviceId);

        // A user with a null imId is never treated as current. The check compares against the
        // SDK's live login, so the result can change after an account switch once rows are
        // rebound.
        boolean isCurrentUser = user.imId != null && user.imId.equals(V2TIMManager.getInstance().getLoginUser());

        // The logged-in account never gets a delete button, even in manage mode.
        viewHolder.deleteButton.setVisibility(manageMode && !isCurrentUser ? View.VISIBLE: View.GONE);
        viewHolder.currentView.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
        // The divider is hidden only on the last row. With three users, positions 0 and 1 show it
        // and position 2 does not.
        viewHolder.lineView.setVisibility(position != users.size() - 1 ? View.VISIBLE : View.GONE);

        viewHolder.deleteButton.setOnClickListener(new ActionClickListener(this, user, 3));

        viewHolder.avatarView.setOnClickListener(new AccountItemClickListener(this, isCurrentUser, user));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_account_item, parent, false);
        AccountItemHolder holder = new AccountItemHolder(view);

        holder.avatarView = view.findViewById(R.id.siIcon);
        holder.nameView = view.findViewById(R.id.tvName);
        holder.idView = view.findViewById(R.id.tvId);
        holder.serverView = view.findViewById(R.id.tvServer);
        holder.currentView = view.findViewById(R.id.tvCurrent);
        holder.nameView = view.findViewById(R.id.tvName);
        holder.deleteButton = view.findViewById(R.id.btnDelete);
        holder.lineView = view.findViewById(R.id.line);

        return holder;
    }
}
