/*
 * Holds a row of the user's transaction orders under a LinearLayout root: a divider View and seven
 * text views for balance, buy limit, creator, finish time, order number, payment info and time
 * limit. The references are final and stay with this row binding.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_my_transaction_order.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemMyTransactionOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvTimeLimit;

  /**
   * After the root and divider come seven TextView parameters distinguishable only by position;
   * e.g. exchanging tvOrderNo and tvFinishTime at the call site compiles but swaps what each row
   * shows.
   */
  public ItemMyTransactionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine,
      @NonNull TextView tvBalance,
      @NonNull TextView tvBuyLimit,
      @NonNull TextView tvCreator,
      @NonNull TextView tvFinishTime,
      @NonNull TextView tvOrderNo,
      @NonNull TextView tvPaymentInfo,
      @NonNull TextView tvTimeLimit) {
    this.rootLayout = rootView;
    this.bottomLine = bottomLine;
    this.tvBalance = tvBalance;
    this.tvBuyLimit = tvBuyLimit;
    this.tvCreator = tvCreator;
    this.tvFinishTime = tvFinishTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
