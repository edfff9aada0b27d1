/*
 * Holds direct references to one item layout: a ConstraintLayout root and a single TextView. Both
 * are supplied once by the constructor and kept in final fields, so a binding instance always
 * points at the same two views.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRechargeMoneyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView moneyText;

  public ItemRechargeMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moneyText) {
    this.rootLayout = rootView;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the rootView given to the constructor, so getRoot() and rootLayout are the same
    // object.
    return rootLayout;
  }
}
