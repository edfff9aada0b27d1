/*
 * Holds direct references to the views of one inflated layout: a ConstraintLayout root and a
 * TitleBar. Both are passed in once through the constructor and kept in final fields, so they
 * cannot be reassigned later.
 */
package com.pelrira.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same object given as rootView, so getRoot() and rootLayout always refer to one
    // view.
    return rootLayout;
  }
}
