/*
 * Holds one bill row's views under a ConstraintLayout: a plain View divider and four text views
 * for name, time, money and balance. Each row instance keeps its own references, which cannot be
 * reassigned.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_bill.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemBillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bottomLine is typed as a plain View, so any element type works for it in the layout, but only
   * View methods are available.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The four TextViews are matched by position alone, so swapping tvMoney and tvBalance compiles
   * but shows each value in the other's place.
   */
  public ItemBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine,
      @NonNull TextView tvBalance,
      @NonNull TextView tvMoney,
      @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootLayout = rootView;
    this.bottomLine = bottomLine;
    this.tvBalance = tvBalance;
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
