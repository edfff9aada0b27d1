/*
 * Holds typed references to the views of the official_account_activity_image_browse layout: a
 * ConstraintLayout root, a download button, a loading progress bar and a PhotoView. Callers
 * inflate it through either inflate overload or wrap an existing tree with bind. Both paths end in
 * bind, which resolves each child by ID once and throws if any is absent. The root is reachable
 * twice, through getRoot() and through the main field, and both point at the same
 * ConstraintLayout.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.photoview.PhotoView;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class OfficialAccountActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Filled from the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PhotoView photoView;

  private OfficialAccountActivityImageBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadButton, @NonNull ProgressBar loadingProgress,
      @NonNull ConstraintLayout main, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialAccountActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout parameters from it. Attaching is left
    // to the addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.official_account_activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountActivityImageBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so no id is set and this step can never
      // trigger the missing-view error. A root of another type throws ClassCastException here
      // instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new OfficialAccountActivityImageBrowseBinding((ConstraintLayout) rootView,
          downloadButton, loadingProgress, main, photoView);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
