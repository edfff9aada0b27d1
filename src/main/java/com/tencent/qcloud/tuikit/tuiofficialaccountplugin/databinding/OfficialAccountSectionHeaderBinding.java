/*
 * Wraps the official_account_section_header layout, whose LinearLayout root holds a single title
 * text view. inflate ends in bind. bind either returns a binding with the title found or throws a
 * NullPointerException that names the missing ID.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  private OfficialAccountSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes. The three-argument overload
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.official_account_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountSectionHeaderBinding bind(@NonNull View rootView) {
    // With only one child to find, the check is done inline instead of in a labelled block. The
    // error path matches the other bindings.
    int id = R.id.tv_section_title;
    AppCompatTextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSectionTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing title is reported before a wrong root type
    // could raise ClassCastException.
    return new OfficialAccountSectionHeaderBinding((LinearLayout) rootView, tvSectionTitle);
  }
}
