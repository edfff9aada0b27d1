/*
 * Holds three views of a recharge screen (a SettingItem, a TitleBar and a submit TextView) under
 * one ConstraintLayout. The whole object is immutable once built, and getRoot is what a host uses
 * to attach the tree.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.widget.SettingItem;

/**
 * Views of activity_recharge.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SettingItem settingRechargeType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  public ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItem settingRechargeType,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.settingRechargeType = settingRechargeType;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
