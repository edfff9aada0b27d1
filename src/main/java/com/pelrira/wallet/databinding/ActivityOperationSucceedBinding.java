/*
 * Keeps the layout's views in public final fields fixed at construction; getRoot returns the
 * ConstraintLayout root through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_operation_succeed.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityOperationSucceedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  public ActivityOperationSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
