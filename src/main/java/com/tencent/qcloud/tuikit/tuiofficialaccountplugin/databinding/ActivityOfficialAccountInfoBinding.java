/*
 * Gives typed, non-null handles to the views of the activity_official_account_info layout, whose
 * root must be a LinearLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only if
 * every one is found; otherwise it throws, naming the first id it could not find. The instance
 * keeps no state beyond the view references captured at construction, so a caller inflates or
 * binds once and then reads the public fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class ActivityOfficialAccountInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it stays private so it is exposed only
   * through that typed getter.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from bind's lookups and is the view
   * object found under rootView at that moment; the fields do not follow later changes to the view
   * tree.
   */
  @NonNull
  public final LineControllerView Tag1;

  @NonNull
  public final LineControllerView TagClear;

  @NonNull
  public final LineControllerView TagDelete;

  @NonNull
  public final LineControllerView TagEdit;

  @NonNull
  public final LineControllerView TagSetTop;

  @NonNull
  public final LineControllerView TagSubscriberNum;

  @NonNull
  public final CardView cvFollow;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout llOwnerAction;

  @NonNull
  public final LinearLayout llSubscriberAction;

  @NonNull
  public final LinearLayout llSubscriberNum;

  @NonNull
  public final TitleBarLayout officialAccountTitleBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityOfficialAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView Tag1, @NonNull LineControllerView TagClear,
      @NonNull LineControllerView TagDelete, @NonNull LineControllerView TagEdit,
      @NonNull LineControllerView TagSetTop, @NonNull LineControllerView TagSubscriberNum,
      @NonNull CardView cvFollow, @NonNull AppCompatImageView ivAvatar,
      @NonNull LinearLayout llOwnerAction, @NonNull LinearLayout llSubscriberAction,
      @NonNull LinearLayout llSubscriberNum, @NonNull TitleBarLayout officialAccountTitleBar,
      @NonNull View statusBarView, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvIntroduction,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.Tag1 = Tag1;
    this.TagClear = TagClear;
    this.TagDelete = TagDelete;
    this.TagEdit = TagEdit;
    this.TagSetTop = TagSetTop;
    this.TagSubscriberNum = TagSubscriberNum;
    this.cvFollow = cvFollow;
    this.ivAvatar = ivAvatar;
    this.llOwnerAction = llOwnerAction;
    this.llSubscriberAction = llSubscriberAction;
    this.llSubscriberNum = llSubscriberNum;
    this.officialAccountTitleBar = officialAccountTitleBar;
    this.statusBarView = statusBarView;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing ViewBinding's View return type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOfficialAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent only supplies layout params
    // here. With true, inflate would return the parent instead, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_official_account_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialAccountInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if Tag_1 through
      // Tag_edit are found but Tag_set_top is not, id stays R.id.Tag_set_top and the ids after it
      // are never searched.
      id = R.id.Tag_1;
      LineControllerView Tag1 = ViewBindings.findChildViewById(rootView, id);
      if (Tag1 == null) {
        break missingId;
      }

      id = R.id.Tag_clear;
      LineControllerView TagClear = ViewBindings.findChildViewById(rootView, id);
      if (TagClear == null) {
        break missingId;
      }

      id = R.id.Tag_delete;
      LineControllerView TagDelete = ViewBindings.findChildViewById(rootView, id);
      if (TagDelete == null) {
        break missingId;
      }

      id = R.id.Tag_edit;
      LineControllerView TagEdit = ViewBindings.findChildViewById(rootView, id);
      if (TagEdit == null) {
        break missingId;
      }

      id = R.id.Tag_set_top;
      LineControllerView TagSetTop = ViewBindings.findChildViewById(rootView, id);
      if (TagSetTop == null) {
        break missingId;
      }

      id = R.id.Tag_subscriber_num;
      LineControllerView TagSubscriberNum = ViewBindings.findChildViewById(rootView, id);
      if (TagSubscriberNum == null) {
        break missingId;
      }

      id = R.id.cv_follow;
      CardView cvFollow = ViewBindings.findChildViewById(rootView, id);
      if (cvFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llOwnerAction;
      LinearLayout llOwnerAction = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerAction == null) {
        break missingId;
      }

      id = R.id.llSubscriberAction;
      LinearLayout llSubscriberAction = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriberAction == null) {
        break missingId;
      }

      id = R.id.llSubscriberNum;
      LinearLayout llSubscriberNum = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriberNum == null) {
        break missingId;
      }

      id = R.id.official_account_title_bar;
      TitleBarLayout officialAccountTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (officialAccountTitleBar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout, so bind works only on this layout's root.
      return new ActivityOfficialAccountInfoBinding((LinearLayout) rootView, Tag1, TagClear,
          TagDelete, TagEdit, TagSetTop, TagSubscriberNum, cvFollow, ivAvatar, llOwnerAction,
          llSubscriberAction, llSubscriberNum, officialAccountTitleBar, statusBarView, tvFans,
          tvFollow, tvIntroduction, tvName);
    }
    // getResourceName turns the failing int id into its full resource name, one ending in
    // id/Tag_set_top in the example above; it throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which upholds the @NonNull contract of
    // the fields rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
