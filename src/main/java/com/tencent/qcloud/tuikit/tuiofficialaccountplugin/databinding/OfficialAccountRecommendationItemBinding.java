/*
 * Holds typed references to one official_account_recommendation_item row: a follow button, avatar,
 * name, ID and fan-count texts, and a divider line under a LinearLayout root. Instances come from
 * either inflate overload or from bind on an existing row. bind finds the six children by ID,
 * takes the root itself as contactItemLayout, and throws if any child is missing, so no field is
 * null. The private root and contactItemLayout refer to the same view.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountRecommendationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFollow;

  /**
   * The same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout contactItemLayout;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  private OfficialAccountRecommendationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFollow, @NonNull LinearLayout contactItemLayout,
      @NonNull AppCompatImageView ivAvatar, @NonNull View line, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.contactItemLayout = contactItemLayout;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the row's root are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but false defers attaching to addView below. That
    // call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.official_account_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountRecommendationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if btn_follow is absent, the error names it even when other children are
      // missing too.
      id = R.id.btn_follow;
      AppCompatButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // Placed between lookups but sets no id, so a later break still reports the ID of the view
      // that failed, not the root.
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

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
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

      // The root is cast twice, here and for contactItemLayout above, so both constructor
      // arguments are the same LinearLayout.
      return new OfficialAccountRecommendationItemBinding((LinearLayout) rootView, btnFollow,
          contactItemLayout, ivAvatar, line, tvFans, tvId, tvName);
    }
    // The String variable missingId and the label missingId share a name without conflict, because
    // Java keeps statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
