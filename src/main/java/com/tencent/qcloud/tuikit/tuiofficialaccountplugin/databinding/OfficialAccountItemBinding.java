/*
 * Holds typed references to the views of one official_account_item row: an avatar, name, ID and
 * description texts, and a divider line under a LinearLayout root. An item comes from either
 * inflate overload or from calling bind on an existing row view. bind looks up each child once and
 * fails with a NullPointerException that names the first absent ID. contactItemLayout and the
 * private root are the same view, so settings meant for the whole row can go through either one.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so this field equals getRoot().
   */
  @NonNull
  public final LinearLayout contactItemLayout;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  private OfficialAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactItemLayout, @NonNull AppCompatImageView ivAvatar,
      @NonNull View line, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.contactItemLayout = contactItemLayout;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.tvDescription = tvDescription;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root. The
    // three-argument overload with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout parameters, and false keeps the row detached.
    // addView attaches it instead, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.official_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, line, tv_description, tv_id, tv_name. A break after any
    // of them leaves id set to that view's ID for the error below.
    missingId: {
      // The root cast comes first and sets no id, so a root of another type fails with
      // ClassCastException before any lookup runs.
      LinearLayout contactItemLayout = (LinearLayout) rootView;

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time here, so the first two constructor arguments are the same
      // LinearLayout.
      return new OfficialAccountItemBinding((LinearLayout) rootView, contactItemLayout, ivAvatar,
          line, tvDescription, tvId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
