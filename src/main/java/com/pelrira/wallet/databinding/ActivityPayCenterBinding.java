/*
 * Holds the layout's rows and title bar in public final fields set by the constructor, so screen
 * code wires them directly; getRoot returns the ConstraintLayout root through the ViewBinding
 * interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.widget.SettingItem;

/**
 * Views of activity_pay_center.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityPayCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SettingItem settingBill;

  @NonNull
  public final SettingItem settingChangePassword;

  @NonNull
  public final SettingItem settingForgetPassword;

  @NonNull
  public final SettingItem settingSetPassword;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The four SettingItem arguments are adjacent and in alphabetical field order, so swapping two
   * still compiles but makes each field name point at the wrong row.
   */
  public ActivityPayCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItem settingBill,
      @NonNull SettingItem settingChangePassword,
      @NonNull SettingItem settingForgetPassword,
      @NonNull SettingItem settingSetPassword,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootView;
    this.settingBill = settingBill;
    this.settingChangePassword = settingChangePassword;
    this.settingForgetPassword = settingForgetPassword;
    this.settingSetPassword = settingSetPassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
