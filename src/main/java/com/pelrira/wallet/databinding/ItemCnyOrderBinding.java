/*
 * Holds a CNY order row under a LinearLayout root: a divider View, a see-detail LinearLayout, and
 * eight text views covering balance, buy action, limits, creator and three payment types. Every
 * field is final, fixed when the row binding is built.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_cny_order.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemCnyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llSeeDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvCreator;

  /**
   * The three payment text views are separate fields, one each for Alipay, bank card and WeChat,
   * so each can be set independently.
   */
  @NonNull
  public final TextView tvPaymentAli;

  @NonNull
  public final TextView tvPaymentBankCard;

  @NonNull
  public final TextView tvPaymentWechat;

  @NonNull
  public final TextView tvTimeLimit;

  /**
   * Eight TextView parameters run in a row after the two layout views; their order is the only
   * guard against a field pointing at the wrong text, because the compiler cannot tell them apart.
   */
  public ItemCnyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine,
      @NonNull LinearLayout llSeeDetail,
      @NonNull TextView tvBalance,
      @NonNull TextView tvBuy,
      @NonNull TextView tvBuyLimit,
      @NonNull TextView tvCreator,
      @NonNull TextView tvPaymentAli,
      @NonNull TextView tvPaymentBankCard,
      @NonNull TextView tvPaymentWechat,
      @NonNull TextView tvTimeLimit) {
    this.rootLayout = rootView;
    this.bottomLine = bottomLine;
    this.llSeeDetail = llSeeDetail;
    this.tvBalance = tvBalance;
    this.tvBuy = tvBuy;
    this.tvBuyLimit = tvBuyLimit;
    this.tvCreator = tvCreator;
    this.tvPaymentAli = tvPaymentAli;
    this.tvPaymentBankCard = tvPaymentBankCard;
    this.tvPaymentWechat = tvPaymentWechat;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
