/*
 * Inflates and binds an order-detail layout with seventeen child views: a title bar, eleven
 * status, number, balance and time texts, a buyer LinearLayout, a payment-method RecyclerView, an
 * action LinearLayout and cancel and confirm-pay texts. inflate resolves each id in the order the
 * fields are declared, gives up at the first one missing by throwing, and otherwise hands all
 * views to the constructor, which only stores them. getRoot returns the LinearLayout root.
 */
package com.pelrira.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;

/**
 * Views of activity_transaction_order_detail.xml.
 */
public final class ActivityTransactionOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * statusText is found through R.id.tvStatus, so the layout element carries a different name from
   * this field.
   */
  @NonNull
  public final TextView statusText;

  /**
   * waitingText is bound to R.id.tvWaitLoan.
   */
  @NonNull
  public final TextView waitingText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView saleOrderNoText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView payStatusText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView loanStatusText;

  @NonNull
  public final TextView loanTimeText;

  @NonNull
  public final TextView cancelTimeText;

  /**
   * buyerView comes from the generic id R.id.container, and the assignment in inflate requires
   * that view to be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayout buyerView;

  @NonNull
  public final RecyclerView rcvPaymentMethod;

  /**
   * openOrderView is bound to R.id.llAction and, like buyerView, must be a LinearLayout in the
   * layout.
   */
  @NonNull
  public final LinearLayout openOrderView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmPay;

  /**
   * The seventeen views follow the root in the order inflate passes them; eleven consecutive
   * TextView parameters mean a misordered call compiles but shows each value in the wrong text
   * view.
   */
  public ActivityTransactionOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull TextView statusText,
      @NonNull TextView waitingText,
      @NonNull TextView orderNoText,
      @NonNull TextView saleOrderNoText,
      @NonNull TextView balanceText,
      @NonNull TextView createTimeText,
      @NonNull TextView payStatusText,
      @NonNull TextView payTimeText,
      @NonNull TextView loanStatusText,
      @NonNull TextView loanTimeText,
      @NonNull TextView cancelTimeText,
      @NonNull LinearLayout buyerView,
      @NonNull RecyclerView rcvPaymentMethod,
      @NonNull LinearLayout openOrderView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmPay) {
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.statusText = statusText;
    this.waitingText = waitingText;
    this.orderNoText = orderNoText;
    this.saleOrderNoText = saleOrderNoText;
    this.balanceText = balanceText;
    this.createTimeText = createTimeText;
    this.payStatusText = payStatusText;
    this.payTimeText = payTimeText;
    this.loanStatusText = loanStatusText;
    this.loanTimeText = loanTimeText;
    this.cancelTimeText = cancelTimeText;
    this.buyerView = buyerView;
    this.rcvPaymentMethod = rcvPaymentMethod;
    this.openOrderView = openOrderView;
    this.tvCancel = tvCancel;
    this.tvConfirmPay = tvConfirmPay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTransactionOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // attach it to a window or container.
    View root = inflater.inflate(R.layout.activity_transaction_order_detail, null, false);
    // id is updated before every lookup so the error below can name the failing view.
    int id;
    // Any null lookup breaks here and skips the return. For example, if tvPayTime is missing, the
    // eight lookups before it have succeeded, id equals R.id.tvPayTime, and the exception reads
    // "Missing required view with ID: " plus that id's full resource name.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) break missingId;
      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(root, id);
      if (statusText == null) break missingId;
      id = R.id.tvWaitLoan;
      TextView waitingText = ViewBindings.findChildViewById(root, id);
      if (waitingText == null) break missingId;
      id = R.id.tvOrderNo;
      TextView orderNoText = ViewBindings.findChildViewById(root, id);
      if (orderNoText == null) break missingId;
      id = R.id.tvSaleOrderNo;
      TextView saleOrderNoText = ViewBindings.findChildViewById(root, id);
      if (saleOrderNoText == null) break missingId;
      id = R.id.tvBalance;
      TextView balanceText = ViewBindings.findChildViewById(root, id);
      if (balanceText == null) break missingId;
      id = R.id.tvCreateTime;
      TextView createTimeText = ViewBindings.findChildViewById(root, id);
      if (createTimeText == null) break missingId;
      id = R.id.tvPayStatus;
      TextView payStatusText = ViewBindings.findChildViewById(root, id);
      if (payStatusText == null) break missingId;
      id = R.id.tvPayTime;
      TextView payTimeText = ViewBindings.findChildViewById(root, id);
      if (payTimeText == null) break missingId;
      id = R.id.tvLoanStatus;
      TextView loanStatusText = ViewBindings.findChildViewById(root, id);
      if (loanStatusText == null) break missingId;
      id = R.id.tvLoanTime;
      TextView loanTimeText = ViewBindings.findChildViewById(root, id);
      if (loanTimeText == null) break missingId;
      id = R.id.tvCancelTime;
      TextView cancelTimeText = ViewBindings.findChildViewById(root, id);
      if (cancelTimeText == null) break missingId;
      id = R.id.container;
      LinearLayout buyerView = ViewBindings.findChildViewById(root, id);
      if (buyerView == null) break missingId;
      id = R.id.rcvPaymentMethod;
      RecyclerView rcvPaymentMethod = ViewBindings.findChildViewById(root, id);
      if (rcvPaymentMethod == null) break missingId;
      id = R.id.llAction;
      LinearLayout openOrderView = ViewBindings.findChildViewById(root, id);
      if (openOrderView == null) break missingId;
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) break missingId;
      id = R.id.tvConfirmPay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(root, id);
      if (tvConfirmPay == null) break missingId;
      // The cast requires the layout's root element to be a LinearLayout, otherwise this throws
      // ClassCastException.
      return new ActivityTransactionOrderDetailBinding((LinearLayout) root, titleBar, statusText, waitingText, orderNoText, saleOrderNoText, balanceText, createTimeText, payStatusText, payTimeText, loanStatusText, loanTimeText, cancelTimeText, buyerView, rcvPaymentMethod, openOrderView, tvCancel, tvConfirmPay);
    }
    // Reached only through a break, so a caller never gets a partly bound object: it gets either
    // every view or a NullPointerException naming the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
