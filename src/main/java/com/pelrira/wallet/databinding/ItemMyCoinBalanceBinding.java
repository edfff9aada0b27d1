/*
 * Holds a coin-balance row under a ConstraintLayout: a divider View and text views for name,
 * balance, rate and the value after the rate. getRoot returns the row's root for the list that
 * hosts it.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_my_coin_balance.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemMyCoinBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvAfterRate;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  /**
   * tvAfterRate, tvBalance, tvName and tvRate are all TextViews, so passing them out of order
   * compiles but places each value in the wrong view.
   */
  public ItemMyCoinBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine,
      @NonNull TextView tvAfterRate,
      @NonNull TextView tvBalance,
      @NonNull TextView tvName,
      @NonNull TextView tvRate) {
    this.rootLayout = rootView;
    this.bottomLine = bottomLine;
    this.tvAfterRate = tvAfterRate;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
