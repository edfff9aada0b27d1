/*
 * Holds typed references to a popup menu layout: a CardView root that contains three
 * ProfileCommonRowView rows, the create, my and search channel entries. An instance comes from
 * either inflate overload or from a direct bind call. bind finds each row by ID once and refuses
 * to return a partial binding, so every public field is non-null.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountMenuPopLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned as a CardView by getRoot, which narrows the View return type that
   * ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProfileCommonRowView menuCreateChannel;

  @NonNull
  public final ProfileCommonRowView menuMyChannel;

  @NonNull
  public final ProfileCommonRowView menuSearchChannel;

  private OfficialAccountMenuPopLayoutBinding(@NonNull CardView rootView,
      @NonNull ProfileCommonRowView menuCreateChannel, @NonNull ProfileCommonRowView menuMyChannel,
      @NonNull ProfileCommonRowView menuSearchChannel) {
    this.rootView = rootView;
    this.menuCreateChannel = menuCreateChannel;
    this.menuMyChannel = menuMyChannel;
    this.menuSearchChannel = menuSearchChannel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountMenuPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root is built without layout parameters from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountMenuPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater. The root is added by addView instead,
    // which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.official_account_menu_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountMenuPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing row breaks out with id still holding that row's ID. Rows are checked create, then
    // my, then search, so only the first absent one is reported.
    missingId: {
      id = R.id.menu_create_channel;
      ProfileCommonRowView menuCreateChannel = ViewBindings.findChildViewById(rootView, id);
      if (menuCreateChannel == null) {
        break missingId;
      }

      id = R.id.menu_my_channel;
      ProfileCommonRowView menuMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (menuMyChannel == null) {
        break missingId;
      }

      id = R.id.menu_search_channel;
      ProfileCommonRowView menuSearchChannel = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchChannel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView.
      return new OfficialAccountMenuPopLayoutBinding((CardView) rootView, menuCreateChannel,
          menuMyChannel, menuSearchChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
