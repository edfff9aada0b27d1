/*
 * Inflates and binds a USDT withdrawal form: inflate builds activity_withdraw_usdt and resolves,
 * in this order, the title bar, an address EditText, paste and scan LinearLayouts, an amount
 * EditText, and set-all, balance and submit texts. The first missing id ends the search with an
 * exception; otherwise all eight views go to the constructor, and getRoot returns the LinearLayout
 * root.
 */
package com.pelrira.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;

/**
 * Views of activity_withdraw_usdt.xml.
 */
public final class ActivityWithdrawUsdtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText etAddress;

  /**
   * llPaste and llScan are LinearLayouts, so whatever carries these ids in the layout must be a
   * LinearLayout or inflate throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llPaste;

  @NonNull
  public final LinearLayout llScan;

  /**
   * amountInput is found under R.id.ed_money, not an id matching its own name;
   * ActivityWithdrawBinding uses the same id for edMoney.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView tvSetAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Two EditTexts and two LinearLayouts sit next to each other in this list, so swapping etAddress
   * with amountInput, or llPaste with llScan, still compiles.
   */
  public ActivityWithdrawUsdtBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull EditText etAddress,
      @NonNull LinearLayout llPaste,
      @NonNull LinearLayout llScan,
      @NonNull EditText amountInput,
      @NonNull TextView tvSetAll,
      @NonNull TextView tvBalance,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.etAddress = etAddress;
    this.llPaste = llPaste;
    this.llScan = llScan;
    this.amountInput = amountInput;
    this.tvSetAll = tvSetAll;
    this.tvBalance = tvBalance;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWithdrawUsdtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached and must be attached by
    // the caller.
    View root = inflater.inflate(R.layout.activity_withdraw_usdt, null, false);
    // id always holds the id of the lookup just tried, which the throw below reports.
    int id;
    // Each null result breaks out of this labeled block. For example, if llScan is absent, the
    // title bar, address and paste lookups have succeeded, id is R.id.llScan, and the message ends
    // with its full resource name.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) break missingId;
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(root, id);
      if (etAddress == null) break missingId;
      id = R.id.llPaste;
      LinearLayout llPaste = ViewBindings.findChildViewById(root, id);
      if (llPaste == null) break missingId;
      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(root, id);
      if (llScan == null) break missingId;
      id = R.id.ed_money;
      EditText amountInput = ViewBindings.findChildViewById(root, id);
      if (amountInput == null) break missingId;
      id = R.id.tvSetAll;
      TextView tvSetAll = ViewBindings.findChildViewById(root, id);
      if (tvSetAll == null) break missingId;
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(root, id);
      if (tvBalance == null) break missingId;
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(root, id);
      if (tvSubmit == null) break missingId;
      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityWithdrawUsdtBinding((LinearLayout) root, titleBar, etAddress, llPaste, llScan, amountInput, tvSetAll, tvBalance, tvSubmit);
    }
    // Only a break reaches this line, so callers never see a binding with a missing view; they get
    // a NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
