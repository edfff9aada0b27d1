/*
 * Holds final references to the seven views of one row in a red-packet receiver list, each set
 * once in the constructor. rootLayout is the same object that getRoot returns.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_red_receiver.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemRedReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLucky;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Order matters here. ivIcon and ivLucky are both ImageViews and the four TextViews share one
   * type, so a swapped pair compiles but binds the wrong views.
   */
  public ItemRedReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull ImageView ivLucky,
      @NonNull TextView tvLucky,
      @NonNull TextView tvMoney,
      @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootLayout = rootView;
    this.ivIcon = ivIcon;
    this.ivLucky = ivLucky;
    this.tvLucky = tvLucky;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
