/*
 * Keeps the layout's views in public final fields set by the constructor, so the screen uses them
 * without lookups; getRoot returns the outer LinearLayout through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_my_payment_method_list.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityMyPaymentMethodListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each argument has a distinct type, so the compiler rejects a swapped pair; nulls are stored
   * unchecked.
   */
  public ActivityMyPaymentMethodListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
