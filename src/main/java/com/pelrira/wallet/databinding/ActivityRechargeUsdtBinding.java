/*
 * Groups the eight views of a USDT recharge layout under a LinearLayout root: a QR-code ImageView,
 * a title bar and five text views for the address, the minimum, copying, saving the picture and
 * submitting. Every field is final, so the set of views is fixed for the binding's life.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_recharge_usdt.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityRechargeUsdtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvMinCharge;

  @NonNull
  public final TextView tvSaveQRPicture;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Six of these parameters are TextViews told apart only by position, so swapping, say,
   * tvCopyAddress and tvWalletAddress at the call site compiles but binds each field to the other
   * view.
   */
  public ActivityRechargeUsdtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQrCode,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvCopyAddress,
      @NonNull TextView tvMinCharge,
      @NonNull TextView tvSaveQRPicture,
      @NonNull TextView tvSubmit,
      @NonNull TextView tvWalletAddress) {
    this.rootLayout = rootView;
    this.imgQrCode = imgQrCode;
    this.titleBar = titleBar;
    this.tvCopyAddress = tvCopyAddress;
    this.tvMinCharge = tvMinCharge;
    this.tvSaveQRPicture = tvSaveQRPicture;
    this.tvSubmit = tvSubmit;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
