/*
 * Carries a transaction main screen's views: a back ImageView, an order-list text, two title texts
 * and a ViewPager2, all under a LinearLayout root. getRoot returns that root, and the fields
 * cannot be reassigned.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of activity_transaction_main.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityTransactionMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMyOrderList;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * tvTitle1 and tvTitle2 share a type, so only argument order keeps each field on the intended
   * title view; reversing them compiles silently.
   */
  public ActivityTransactionMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvMyOrderList,
      @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootView;
    this.ivBack = ivBack;
    this.tvMyOrderList = tvMyOrderList;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
