/*
 * Holds the layout's views in public final fields fixed at construction, so screen code uses them
 * directly; getRoot returns the outer LinearLayout through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_my_transaction_order_list.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityMyTransactionOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityMyTransactionOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootView;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
