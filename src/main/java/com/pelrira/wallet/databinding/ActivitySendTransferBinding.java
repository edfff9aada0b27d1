/*
 * Holds a send-transfer layout's views: a send Button, an amount EditText, a title bar and a
 * TextView for the shown amount, all under a LinearLayout root that getRoot returns.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_send_transfer.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivitySendTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvShowAmount;

  /**
   * No checks happen here; each final field keeps exactly the reference passed in.
   */
  public ActivitySendTransferBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSend,
      @NonNull EditText editAmount,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvShowAmount) {
    this.rootLayout = rootView;
    this.btnSend = btnSend;
    this.editAmount = editAmount;
    this.titleBar = titleBar;
    this.tvShowAmount = tvShowAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
