/*
 * Binds an optional-trade fragment: a sale Button, a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. The references never change after construction.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_optional.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class FragmentOptionalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnSale;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each parameter has a distinct type, so a misordered call fails to compile rather than binding
   * the wrong view.
   */
  public FragmentOptionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSale,
      @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootView;
    this.btnSale = btnSale;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
