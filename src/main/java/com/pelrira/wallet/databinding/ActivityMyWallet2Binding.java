/*
 * Collects the layout's views into public final fields set once in the constructor so screen code
 * can use them without lookups; five of the fields share the LinearLayout type of the root, and
 * getRoot returns the root itself through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Views of activity_my_wallet2.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityMyWallet2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final IconicsImageView iconRefresh;

  /**
   * This and the next four LinearLayout fields share the root's type; they differ from rootLayout
   * and from each other only by constructor position.
   */
  @NonNull
  public final LinearLayout llBill;

  @NonNull
  public final LinearLayout llMyPaymentMethodList;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * After the root the arguments run in alphabetical field order; the five LinearLayout parameters
   * after iconRefresh are adjacent, so a swap among them compiles and wires the wrong container.
   */
  public ActivityMyWallet2Binding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView iconRefresh,
      @NonNull LinearLayout llBill,
      @NonNull LinearLayout llMyPaymentMethodList,
      @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llTransaction,
      @NonNull LinearLayout llWithdraw,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvTotalAmount) {
    this.rootLayout = rootView;
    this.iconRefresh = iconRefresh;
    this.llBill = llBill;
    this.llMyPaymentMethodList = llMyPaymentMethodList;
    this.llRecharge = llRecharge;
    this.llTransaction = llTransaction;
    this.llWithdraw = llWithdraw;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
