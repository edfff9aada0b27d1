/*
 * Holds final references to the ten views of one payment-method row, so an adapter can reach them
 * without a lookup on every bind. Each field is set once, in the constructor, and never changes
 * after that. rootLayout and getRoot refer to the same ConstraintLayout.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Views of item_payment_method.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final IconicsImageView iivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments are matched by position. ivIcon, ivQrCode and ivRight share the ImageView type, and
   * the four TextViews share theirs, so passing two of them swapped still compiles but binds each
   * field to the wrong view.
   */
  public ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine,
      @NonNull IconicsImageView iivCheck,
      @NonNull ImageView ivIcon,
      @NonNull ImageView ivQrCode,
      @NonNull ImageView ivRight,
      @NonNull TextView tvContent,
      @NonNull TextView tvDelete,
      @NonNull TextView tvName,
      @NonNull TextView tvSave) {
    this.rootLayout = rootView;
    this.bottomLine = bottomLine;
    this.iivCheck = iivCheck;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
