/*
 * Stores the layout's views in public final fields, each set exactly once by the constructor, so
 * screen code reaches them without searching the view tree; getRoot returns the outer LinearLayout
 * as a View.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Views of activity_buy_cny.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityBuyCnyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final IconicsImageView iivRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBuyAmount;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSetTotalLimit;

  @NonNull
  public final TextView tvSubmit;

  public ActivityBuyCnyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCount,
      @NonNull IconicsImageView iivRefresh,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvBuyAmount,
      @NonNull TextView tvLimit,
      @NonNull TextView tvSetTotalLimit,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.etCount = etCount;
    this.iivRefresh = iivRefresh;
    this.titleBar = titleBar;
    this.tvBuyAmount = tvBuyAmount;
    this.tvLimit = tvLimit;
    this.tvSetTotalLimit = tvSetTotalLimit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
