/*
 * Newer-layout adapter for account switcher rows; ID and server share one info line. Like the
 * older adapter, it reads users, manageMode and activity from the owning NewAccountListActivity.
 * Each row has three click targets: a remove button, a switch button and the whole row. The first
 * and last are built with the row's isCurrentUser flag.
 */
package com.calviro.im.login.newui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.chen.database.entity.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.ListClickDispatcher;

import java.util.List;

import app.login.listeners.AccountMenuClickListener;
import app.login.listeners.AccountViewHolder;

public class NewAccountAdapter extends RecyclerView.Adapter {
  public CallbackDispatcher listener;
  public NewAccountListActivity activity;

  public List<User> users;
  public boolean manageMode;

  @Override
  public int getItemCount() {
    return users.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AccountViewHolder viewHolder = (AccountViewHolder) holder;
    User user = users.get(position);

    TextView nameView = viewHolder.nameView;
    ImageView removeButton = viewHolder.removeButton;
    View switchButton = viewHolder.switchButton;

    nameView.setText(user.name);
    viewHolder.infoView.setText("ID: " + user.userId + " · 服务器: " + user.serviceId);

    int faceSize = activity.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
    viewHolder.avatarView.setRadius(faceSize);
    GlideEngine.loadUserIcon(viewHolder.avatarView, user.icon, faceSize);

    // A null imId never matches, so that account is always shown as not in use.
    boolean isCurrentUser = user.imId != null && user.imId.equals(V2TIMManager.getInstance().getLoginUser());

    viewHolder.inUseView.setVisibility(isCurrentUser ? View.VISIBLE: View.GONE);
    // The switch button appears only on other accounts outside manage mode. The remove button
    // appears on every row in manage mode, including the logged-in one, and its listener is given
    // isCurrentUser.
    switchButton.setVisibility(!isCurrentUser && !manageMode ? View.VISIBLE : View.GONE);
    removeButton.setVisibility(manageMode ? View.VISIBLE : View.GONE);

    removeButton.setOnClickListener(new AccountMenuClickListener(this, isCurrentUser, user, 0));

    switchButton.setOnClickListener(new ListClickDispatcher(this, user, 3));

    viewHolder.itemView.setOnClickListener(new AccountMenuClickListener(this, isCurrentUser, user, 1));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflates with activity rather than the parent's context, so activity must be set before the
    // first row is created.
    View view = LayoutInflater.from(activity).inflate(R.layout.layout_account_item_new, parent, false);
    AccountViewHolder holder = new AccountViewHolder(view);

    return holder;
  }
}
