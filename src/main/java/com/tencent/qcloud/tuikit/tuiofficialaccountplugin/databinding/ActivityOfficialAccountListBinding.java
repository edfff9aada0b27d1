/*
 * Binds the activity_official_account_list layout: inflate parses it, and bind resolves its title
 * bar, recycler view and status bar view by id under a LinearLayout root. bind checks the three in
 * order and either returns a binding holding all of them or throws, naming the first id not found;
 * the binding keeps only those references.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class ActivityOfficialAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout officialAccountListTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  private ActivityOfficialAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout officialAccountListTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.officialAccountListTitleBar = officialAccountListTitleBar;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step so that bind
    // sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_official_account_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialAccountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: if both the title bar and the recycler view were absent, only
      // official_account_list_title_bar would be reported.
      id = R.id.official_account_list_title_bar;
      TitleBarLayout officialAccountListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (officialAccountListTitleBar == null) {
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

      return new ActivityOfficialAccountListBinding((LinearLayout) rootView,
          officialAccountListTitleBar, recyclerView, statusBarView);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
