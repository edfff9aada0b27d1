/*
 * Binds the search screen's layout, whose root is a LinearLayout, to typed fields for its title
 * bar, status bar spacer, search box, delete icon, search button, not-found tip and result list.
 * inflate builds the view tree from the layout resource and bind fills the fields. bind stops at
 * the first child it cannot find and throws a NullPointerException carrying that ID's resource
 * name. An instance therefore exists only when all seven children are present.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class SearchOfficialAccountActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind obtains it by casting the view it is given, so that view must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvDelete;

  @NonNull
  public final TextView notFoundTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleBarLayout titleBar;

  private SearchOfficialAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvDelete, @NonNull TextView notFoundTip,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchButton,
      @NonNull EditText searchEdit, @NonNull View statusBarView, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.imgvDelete = imgvDelete;
    this.notFoundTip = notFoundTip;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static SearchOfficialAccountActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOfficialAccountActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs as
    // its search origin.
    View root = inflater.inflate(R.layout.search_official_account_activity, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOfficialAccountActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.imgv_delete;
      ImageView imgvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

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

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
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

      // Lookup order only decides which missing ID is reported first; construction happens once
      // all lookups pass.
      return new SearchOfficialAccountActivityBinding((LinearLayout) rootView, imgvDelete,
          notFoundTip, recyclerView, searchButton, searchEdit, statusBarView, titleBar);
    }
    // getResourceName converts the int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
