/*
 * Holds the layout's inputs and other views in public final fields set once in the constructor;
 * getRoot returns the outer LinearLayout through the ViewBinding interface.
 */
package com.pelrira.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Views of activity_real_name_authentication.xml, found by the caller and handed to the constructor; getRoot returns the root given.
 */
public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText edId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * edId and edName are both EditText and adjacent, so passing them in the other order compiles
   * but swaps which input each field names.
   */
  public ActivityRealNameAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edId,
      @NonNull EditText edName,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.edId = edId;
    this.edName = edName;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
