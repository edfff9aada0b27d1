/*
 * Inflates and binds a withdrawal form: inflate builds activity_withdraw, resolves the title bar,
 * balance text, amount EditText, set-all, minimum, fee and submit texts by id in that order, and
 * constructs the binding only when all seven are found. getRoot returns the LinearLayout root,
 * which inflate leaves unattached.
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

/**
 * Views of activity_withdraw.xml.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  /**
   * edMoney is found through R.id.ed_money, the same id name the USDT withdrawal layout uses for
   * its amount field.
   */
  @NonNull
  public final EditText edMoney;

  @NonNull
  public final TextView tvSetAll;

  @NonNull
  public final TextView tvMinWithdraw;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Besides the root, seven views are stored in the order inflate finds them; five are TextViews,
   * so a reordered call compiles but mislabels them.
   */
  public ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvBalance,
      @NonNull EditText edMoney,
      @NonNull TextView tvSetAll,
      @NonNull TextView tvMinWithdraw,
      @NonNull TextView tvFee,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.edMoney = edMoney;
    this.tvSetAll = tvSetAll;
    this.tvMinWithdraw = tvMinWithdraw;
    this.tvFee = tvFee;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    View root = inflater.inflate(R.layout.activity_withdraw, null, false);
    // id is updated before every lookup, so on failure it holds the id that was not found.
    int id;
    // A null result breaks out of this block; e.g. if tvFee is missing, id is R.id.tvFee and the
    // thrown message names its full resource name.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) break missingId;
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(root, id);
      if (tvBalance == null) break missingId;
      id = R.id.ed_money;
      EditText edMoney = ViewBindings.findChildViewById(root, id);
      if (edMoney == null) break missingId;
      id = R.id.tvSetAll;
      TextView tvSetAll = ViewBindings.findChildViewById(root, id);
      if (tvSetAll == null) break missingId;
      id = R.id.tvMinWithdraw;
      TextView tvMinWithdraw = ViewBindings.findChildViewById(root, id);
      if (tvMinWithdraw == null) break missingId;
      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(root, id);
      if (tvFee == null) break missingId;
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(root, id);
      if (tvSubmit == null) break missingId;
      // The root must be a LinearLayout in the layout, otherwise this cast throws
      // ClassCastException.
      return new ActivityWithdrawBinding((LinearLayout) root, titleBar, tvBalance, edMoney, tvSetAll, tvMinWithdraw, tvFee, tvSubmit);
    }
    // Reached only via break, so the method either returns a fully bound object or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
