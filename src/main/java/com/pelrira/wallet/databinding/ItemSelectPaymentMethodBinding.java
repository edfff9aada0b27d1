package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_select_payment_method.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public ItemSelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
