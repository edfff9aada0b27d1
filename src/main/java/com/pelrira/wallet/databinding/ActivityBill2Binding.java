/*
 * Bundles the layout's views into public final fields fixed when the constructor runs, letting
 * screen code use them without lookups; getRoot exposes the outer LinearLayout through the
 * ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_bill2.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityBill2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rcvMoments;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters after the root follow alphabetical field order; tvTime and tvType are both TextView
   * and adjacent, so passing them the other way round compiles but swaps the labels.
   */
  public ActivityBill2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvMoments,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootLayout = rootView;
    this.rcvMoments = rcvMoments;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
