/*
 * Bundles the layout's views into public final fields fixed at construction so screen code can use
 * them directly; unlike most sibling bindings in this package, the root here is a
 * SmartRefreshLayout, and getRoot returns that view through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_bill.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rcvMoments;

  /**
   * Same type as rootLayout but passed as a separate argument; the constructor does not compare
   * the two, so whether both name one view depends on the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTypeIn;

  @NonNull
  public final TextView tvTypeOut;

  @NonNull
  public final TextView tvTypeWithdraw;

  /**
   * After the root, arguments run in alphabetical field order; the five TextView parameters are
   * adjacent, so a swapped pair compiles and binds the wrong label.
   */
  public ActivityBillBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull RecyclerView rcvMoments,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvTime,
      @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalTitle,
      @NonNull TextView tvTypeIn,
      @NonNull TextView tvTypeOut,
      @NonNull TextView tvTypeWithdraw) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.rcvMoments = rcvMoments;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTypeIn = tvTypeIn;
    this.tvTypeOut = tvTypeOut;
    this.tvTypeWithdraw = tvTypeWithdraw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
