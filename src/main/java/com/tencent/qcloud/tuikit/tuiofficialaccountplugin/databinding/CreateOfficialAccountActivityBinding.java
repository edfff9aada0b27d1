/*
 * Binds create_official_account_activity, exposing its back image, three text inputs, a
 * SynthesizedImageView photo, the status bar view, a text view and two buttons as non-null fields.
 * Inflation always ends in bind, which resolves each id under the root in the same order as the
 * fields and builds the binding only when all are present; the root itself must be a LinearLayout.
 * A missing view aborts with a NullPointerException that carries that view's resource name. So a
 * layout edit that drops or renames one of these ids fails at bind time, not when a field is first
 * used.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class CreateOfficialAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  /**
   * The generic lookup in bind casts to SynthesizedImageView, so the layout's ivPhoto entry must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SynthesizedImageView ivPhoto;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvConfig;

  /**
   * Typed as Button: the view found under R.id.tv_submit is cast to Button in bind, so any other
   * view class there throws ClassCastException.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final Button uploadAvatarBtn;

  /**
   * Private; bind passes the views positionally in field order, and several share a type, so a
   * swapped argument would still compile.
   */
  private CreateOfficialAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull EditText etDesc, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull SynthesizedImageView ivPhoto, @NonNull View statusBarView,
      @NonNull TextView tvConfig, @NonNull Button tvSubmit, @NonNull Button uploadAvatarBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etDesc = etDesc;
    this.etId = etId;
    this.etName = etName;
    this.ivPhoto = ivPhoto;
    this.statusBarView = statusBarView;
    this.tvConfig = tvConfig;
    this.tvSubmit = tvSubmit;
    this.uploadAvatarBtn = uploadAvatarBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.create_official_account_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOfficialAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported; for example, if back_btn is
      // found but etDesc is missing, the error names etDesc and the later ids are never searched.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etId;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      SynthesizedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.upload_avatar_btn;
      Button uploadAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadAvatarBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new CreateOfficialAccountActivityBinding((LinearLayout) rootView, backBtn, etDesc, etId,
          etName, ivPhoto, statusBarView, tvConfig, tvSubmit, uploadAvatarBtn);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
