/*
 * Wraps the official_account_message_adapter_content layout: a LinearLayout holding a
 * rounded-corner image and a TimeInLineTextLayout for the text. Callers get it from inflate or by
 * binding an existing content view. bind resolves both children by ID and throws a
 * NullPointerException naming the first one absent, checking the image before the text.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountMessageAdapterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivOfficialAccountImage;

  @NonNull
  public final TimeInLineTextLayout tvOfficialAccountContent;

  /**
   * Private; bind is the only caller, and it passes arguments it has already checked for null.
   */
  private OfficialAccountMessageAdapterContentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivOfficialAccountImage,
      @NonNull TimeInLineTextLayout tvOfficialAccountContent) {
    this.rootView = rootView;
    this.ivOfficialAccountImage = ivOfficialAccountImage;
    this.tvOfficialAccountContent = tvOfficialAccountContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountMessageAdapterContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountMessageAdapterContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens through addView,
    // so a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.official_account_message_adapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountMessageAdapterContentBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups assign id before searching, so the break target knows which of the two views
    // was missing.
    missingId: {
      id = R.id.iv_official_account_image;
      RoundCornerImageView ivOfficialAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAccountImage == null) {
        break missingId;
      }

      id = R.id.tv_official_account_content;
      TimeInLineTextLayout tvOfficialAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialAccountContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a tree whose top view is not a
      // LinearLayout throws ClassCastException here, even after both children were found.
      return new OfficialAccountMessageAdapterContentBinding((LinearLayout) rootView,
          ivOfficialAccountImage, tvOfficialAccountContent);
    }
    // getResourceName converts the integer ID into its resource name, so the message names the
    // view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
