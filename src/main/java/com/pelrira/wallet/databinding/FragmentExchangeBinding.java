/*
 * Holds an exchange fragment's views under a LinearLayout root: CNY and USDT count EditTexts,
 * three LinearLayout sections, a RelativeLayout switch, and text views for amount, limit, fee,
 * rate and submit. All references are final and getRoot returns the root.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_exchange.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etCnyCount;

  @NonNull
  public final EditText etUsdtCount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTop;

  /**
   * rlSwitch is the only RelativeLayout here; changing its element type in the layout means
   * changing this field and the constructor parameter too.
   */
  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExchangeLimit;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Eleven views follow the root by position; the three LinearLayouts and four of the TextViews
   * are interchangeable to the compiler, so etCnyCount and etUsdtCount, or llTop and llBottom, can
   * be swapped silently.
   */
  public FragmentExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCnyCount,
      @NonNull EditText etUsdtCount,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMain,
      @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlSwitch,
      @NonNull TextView tvAmount,
      @NonNull TextView tvExchangeLimit,
      @NonNull TextView tvFee,
      @NonNull TextView tvRate,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.etCnyCount = etCnyCount;
    this.etUsdtCount = etUsdtCount;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.llTop = llTop;
    this.rlSwitch = rlSwitch;
    this.tvAmount = tvAmount;
    this.tvExchangeLimit = tvExchangeLimit;
    this.tvFee = tvFee;
    this.tvRate = tvRate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
