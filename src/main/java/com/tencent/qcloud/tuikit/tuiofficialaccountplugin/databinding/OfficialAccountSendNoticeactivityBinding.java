/*
 * Holds typed references to the views of the notice-sending layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout without attaching it, add it to the parent only on
 * request, and then hand the root to bind. bind looks up each required child by ID in a fixed
 * order. The first lookup that returns null ends the search with a NullPointerException naming
 * that ID, so a constructed instance has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountSendNoticeactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageHint;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvImageHint;

  @NonNull
  public final TextView tvPickImage;

  @NonNull
  public final TextView tvRemoveImage;

  @NonNull
  public final TextView tvSubmit;

  private OfficialAccountSendNoticeactivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageHint, @NonNull EditText etContent,
      @NonNull ImageView ivImage, @NonNull View statusBarView, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tvImageHint, @NonNull TextView tvPickImage,
      @NonNull TextView tvRemoveImage, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clImageHint = clImageHint;
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.tvImageHint = tvImageHint;
    this.tvPickImage = tvPickImage;
    this.tvRemoveImage = tvRemoveImage;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static OfficialAccountSendNoticeactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountSendNoticeactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the returned view is the layout root itself; with
    // attach true the inflater returns the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.official_account_send_noticeactivity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountSendNoticeactivityBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so the code after the labeled block can report exactly
    // which view was absent.
    int id;
    // Every break jumps past the return to the error path; the return is reached only when all
    // nine lookups succeed.
    missingId: {
      id = R.id.clImageHint;
      ConstraintLayout clImageHint = ViewBindings.findChildViewById(rootView, id);
      if (clImageHint == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tvImageHint;
      TextView tvImageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHint == null) {
        break missingId;
      }

      id = R.id.tvPickImage;
      TextView tvPickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPickImage == null) {
        break missingId;
      }

      id = R.id.tvRemoveImage;
      TextView tvRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveImage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new OfficialAccountSendNoticeactivityBinding((LinearLayout) rootView, clImageHint,
          etContent, ivImage, statusBarView, titleBar, tvImageHint, tvPickImage, tvRemoveImage,
          tvSubmit);
    }
    // Turns the numeric ID into its resource name so the exception message tells a maintainer
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
