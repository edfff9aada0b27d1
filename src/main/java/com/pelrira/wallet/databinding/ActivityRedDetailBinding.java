/*
 * Bundles a red-packet detail layout: a ShadeImageView icon from the timcommon gatherimage
 * package, a RecyclerView, a title bar and five text views under a ConstraintLayout. Nothing is
 * looked up or checked here; the binding only stores references and returns the root from getRoot.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

/**
 * Views of activity_red_detail.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityRedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * ShadeImageView is a library widget rather than one of this app's own, so changing the icon's
   * type means changing this field, the constructor and the layout element together.
   */
  @NonNull
  public final ShadeImageView icon;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTakeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopHint;

  /**
   * The five trailing TextView parameters share one type, so their order is the only thing keeping
   * tvTitle, tvMessage and the hint and count texts on the right views.
   */
  public ActivityRedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadeImageView icon,
      @NonNull RecyclerView rcv,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvBottomHint,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTakeCount,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTopHint) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.rcv = rcv;
    this.titleBar = titleBar;
    this.tvBottomHint = tvBottomHint;
    this.tvMessage = tvMessage;
    this.tvTakeCount = tvTakeCount;
    this.tvTitle = tvTitle;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
