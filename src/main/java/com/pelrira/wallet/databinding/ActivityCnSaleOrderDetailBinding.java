/*
 * Gathers the layout's views, including two separate lists, into public final fields set once by
 * the constructor, letting screen code use them without lookups; getRoot returns the outer
 * LinearLayout for the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_cn_sale_order_detail.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityCnSaleOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * rcvPaymentMethod and rcvTransferOrder share the RecyclerView type, so they are told apart only
   * by their position in the constructor.
   */
  @NonNull
  public final RecyclerView rcvPaymentMethod;

  @NonNull
  public final RecyclerView rcvTransferOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMaxBalance;

  @NonNull
  public final TextView tvMinBalance;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeLimit;

  public ActivityCnSaleOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvPaymentMethod,
      @NonNull RecyclerView rcvTransferOrder,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvBalance,
      @NonNull TextView tvCancel,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvMaxBalance,
      @NonNull TextView tvMinBalance,
      @NonNull TextView tvOrderNo,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTimeLimit) {
    this.rootLayout = rootView;
    this.rcvPaymentMethod = rcvPaymentMethod;
    this.rcvTransferOrder = rcvTransferOrder;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvCreateTime = tvCreateTime;
    this.tvMaxBalance = tvMaxBalance;
    this.tvMinBalance = tvMinBalance;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
