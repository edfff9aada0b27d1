/*
 * Keeps one reference per view of the layout in public final fields, each set once by the
 * constructor, so screen code reads views directly instead of searching the view tree; getRoot
 * hands the outer LinearLayout to anything that works through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.widget.FormInputView;

/**
 * Views of activity_add_payment_method.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FormInputView fivAccount;

  @NonNull
  public final FormInputView fivBankName;

  @NonNull
  public final FormInputView fivBankNameSub;

  @NonNull
  public final FormInputView fivCardNumber;

  @NonNull
  public final FormInputView fivNickName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final RecyclerView rcvPaymentMethod;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  public ActivityAddPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull FormInputView fivAccount,
      @NonNull FormInputView fivBankName,
      @NonNull FormInputView fivBankNameSub,
      @NonNull FormInputView fivCardNumber,
      @NonNull FormInputView fivNickName,
      @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llBank,
      @NonNull RecyclerView rcvPaymentMethod,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvSubmit) {
    // The rootView argument is kept under the name rootLayout, which is what getRoot returns.
    this.rootLayout = rootView;
    this.fivAccount = fivAccount;
    this.fivBankName = fivBankName;
    this.fivBankNameSub = fivBankNameSub;
    this.fivCardNumber = fivCardNumber;
    this.fivNickName = fivNickName;
    this.ivPhoto = ivPhoto;
    this.llAccount = llAccount;
    this.llBank = llBank;
    this.rcvPaymentMethod = rcvPaymentMethod;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
