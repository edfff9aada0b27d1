/*
 * Holds typed references to the views of the my_official_account_activity layout: a LinearLayout
 * root, a not-found tip, a RecyclerView, a status bar view and a title bar. Both inflate overloads
 * end in bind. bind finds each child by ID once, so callers read fields instead of searching the
 * tree, and it can also wrap a view tree inflated elsewhere. An instance is immutable and exists
 * only when all four children were found.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class MyOfficialAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notFoundTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Private so that every instance passes through bind, which has already null-checked each
   * argument.
   */
  private MyOfficialAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notFoundTip, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarView, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.notFoundTip = notFoundTip;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root, so the root gets
    // no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create the root's layout parameters, while false
    // keeps the root detached until addView below. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_official_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOfficialAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first missing
    // view in the order checked here, and the code after the block turns that ID into the error
    // message.
    missingId: {
      id = R.id.not_found_tip;
      TextView notFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all four
      // children were found.
      return new MyOfficialAccountActivityBinding((LinearLayout) rootView, notFoundTip,
          recyclerView, statusBarView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
