/*
 * Holds the layout's views in public final fields set once by the constructor, so screen code
 * reaches them directly; getRoot returns the ConstraintLayout root through the ViewBinding
 * interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_my_wallet.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDescribe;

  @NonNull
  public final TextView tvMoneyFrozen;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Arguments after the root follow alphabetical field order; the five TextView parameters are
   * adjacent, so a reordered call still compiles but shows values in the wrong labels. Nulls are
   * stored unchecked.
   */
  public ActivityMyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyDescribe,
      @NonNull TextView tvMoneyFrozen,
      @NonNull TextView tvRecharge,
      @NonNull TextView tvWithdraw) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvMoneyDescribe = tvMoneyDescribe;
    this.tvMoneyFrozen = tvMoneyFrozen;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
