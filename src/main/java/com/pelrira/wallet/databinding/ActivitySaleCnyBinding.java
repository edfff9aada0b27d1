/*
 * Binds a sell-CNY form under a LinearLayout root: three EditText inputs for amount and minimum
 * and maximum counts, a payment-method RecyclerView, a title bar and four text views for account
 * name, change request, balance and submit. The references are final, and getRoot exposes the root
 * for attaching.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_sale_cny.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivitySaleCnyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMaxCount;

  @NonNull
  public final EditText etMinCount;

  @NonNull
  public final RecyclerView rcvPaymentMethod;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvApplyChangeAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order is the only link between argument and field; because etMaxCount and etMinCount
   * are both EditText, passing them swapped compiles but makes each field read the other input.
   */
  public ActivitySaleCnyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount,
      @NonNull EditText etMaxCount,
      @NonNull EditText etMinCount,
      @NonNull RecyclerView rcvPaymentMethod,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvAccountName,
      @NonNull TextView tvApplyChangeAccountName,
      @NonNull TextView tvBalance,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.etAmount = etAmount;
    this.etMaxCount = etMaxCount;
    this.etMinCount = etMinCount;
    this.rcvPaymentMethod = rcvPaymentMethod;
    this.titleBar = titleBar;
    this.tvAccountName = tvAccountName;
    this.tvApplyChangeAccountName = tvApplyChangeAccountName;
    this.tvBalance = tvBalance;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
