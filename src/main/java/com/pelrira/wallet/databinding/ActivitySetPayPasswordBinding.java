/*
 * Creates and binds the pay-password setup layout: inflate builds the tree from
 * activity_set_pay_password, finds the title bar, title text, PayPwdView, SMS-code EditText and
 * two text actions by id in a fixed order, and passes them to the constructor. getRoot then
 * returns the LinearLayout root.
 */
package com.pelrira.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.widget.paypassword.PayPwdView;

/**
 * Views of activity_set_pay_password.xml.
 */
public final class ActivitySetPayPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PayPwdView payPwdView;

  @NonNull
  public final EditText editSmsCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  public ActivitySetPayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvTitle,
      @NonNull PayPwdView payPwdView,
      @NonNull EditText editSmsCode,
      @NonNull TextView tvGetCode,
      @NonNull TextView tvNext) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.payPwdView = payPwdView;
    this.editSmsCode = editSmsCode;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns the layout's own root, detached; the
    // caller must add it, for example through setContentView.
    View root = inflater.inflate(R.layout.activity_set_pay_password, null, false);
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw; e.g. if tvTitle is absent, the message ends with R.id.tvTitle's full resource name.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) break missingId;
      id = R.id.payPwdView;
      PayPwdView payPwdView = ViewBindings.findChildViewById(root, id);
      if (payPwdView == null) break missingId;
      id = R.id.edit_sms_code;
      EditText editSmsCode = ViewBindings.findChildViewById(root, id);
      if (editSmsCode == null) break missingId;
      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(root, id);
      if (tvGetCode == null) break missingId;
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(root, id);
      if (tvNext == null) break missingId;
      // The cast assumes the layout's root element is a LinearLayout; changing that element makes
      // this line throw ClassCastException.
      return new ActivitySetPayPasswordBinding((LinearLayout) root, titleBar, tvTitle, payPwdView, editSmsCode, tvGetCode, tvNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
