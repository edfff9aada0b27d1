/*
 * Binds dialog_config_button_layout, whose views come in three numbered sets, each with a name
 * input, a content input and two text views named tvTypeLink and tvTypeUser, plus cancel and
 * submit buttons. bind resolves all of them under a LinearLayout root: first the buttons, then the
 * inputs grouped by kind, then the type views. It returns a binding only if none is missing. The
 * numbered fields are plain references with no link between them in this code, so any pairing of
 * one set's name, content and type views is up to the caller.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

public final class DialogConfigButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * editContent1 to 3 and editName1 to 3 are separate fields rather than an array. Code that
   * treats them as sets must address each by name, and a fourth set would need new layout ids plus
   * new fields, constructor parameters and lookups here.
   */
  @NonNull
  public final EditText editContent1;

  @NonNull
  public final EditText editContent2;

  @NonNull
  public final EditText editContent3;

  @NonNull
  public final EditText editName1;

  @NonNull
  public final EditText editName2;

  @NonNull
  public final EditText editName3;

  /**
   * The link and user type views are likewise one field per set; tvTypeLink2 and tvTypeUser2, for
   * example, belong to the second set only by their suffix.
   */
  @NonNull
  public final TextView tvTypeLink1;

  @NonNull
  public final TextView tvTypeLink2;

  @NonNull
  public final TextView tvTypeLink3;

  @NonNull
  public final TextView tvTypeUser1;

  @NonNull
  public final TextView tvTypeUser2;

  @NonNull
  public final TextView tvTypeUser3;

  /**
   * Parameters are positional and most share a type, so swapping two EditText or TextView
   * arguments would compile yet point fields at the wrong views; bind passes them in field order.
   */
  private DialogConfigButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText editContent1, @NonNull EditText editContent2,
      @NonNull EditText editContent3, @NonNull EditText editName1, @NonNull EditText editName2,
      @NonNull EditText editName3, @NonNull TextView tvTypeLink1, @NonNull TextView tvTypeLink2,
      @NonNull TextView tvTypeLink3, @NonNull TextView tvTypeUser1, @NonNull TextView tvTypeUser2,
      @NonNull TextView tvTypeUser3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.editContent1 = editContent1;
    this.editContent2 = editContent2;
    this.editContent3 = editContent3;
    this.editName1 = editName1;
    this.editName2 = editName2;
    this.editName3 = editName3;
    this.tvTypeLink1 = tvTypeLink1;
    this.tvTypeLink2 = tvTypeLink2;
    this.tvTypeLink3 = tvTypeLink3;
    this.tvTypeUser1 = tvTypeUser1;
    this.tvTypeUser2 = tvTypeUser2;
    this.tvTypeUser3 = tvTypeUser3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_config_button_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigButtonLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id survives the break.
    int id;
    missingId: {
      // The buttons are checked first, so a layout lacking both btn_cancel and any input reports
      // btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Inputs are looked up by kind, contents 1 to 3 before names 1 to 3, not set by set; with
      // both editContent3 and editName1 absent, the error names editContent3.
      id = R.id.editContent1;
      EditText editContent1 = ViewBindings.findChildViewById(rootView, id);
      if (editContent1 == null) {
        break missingId;
      }

      id = R.id.editContent2;
      EditText editContent2 = ViewBindings.findChildViewById(rootView, id);
      if (editContent2 == null) {
        break missingId;
      }

      id = R.id.editContent3;
      EditText editContent3 = ViewBindings.findChildViewById(rootView, id);
      if (editContent3 == null) {
        break missingId;
      }

      id = R.id.editName1;
      EditText editName1 = ViewBindings.findChildViewById(rootView, id);
      if (editName1 == null) {
        break missingId;
      }

      id = R.id.editName2;
      EditText editName2 = ViewBindings.findChildViewById(rootView, id);
      if (editName2 == null) {
        break missingId;
      }

      id = R.id.editName3;
      EditText editName3 = ViewBindings.findChildViewById(rootView, id);
      if (editName3 == null) {
        break missingId;
      }

      // The type views follow the same grouping: all three link views, then all three user views.
      id = R.id.tvTypeLink1;
      TextView tvTypeLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLink1 == null) {
        break missingId;
      }

      id = R.id.tvTypeLink2;
      TextView tvTypeLink2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLink2 == null) {
        break missingId;
      }

      id = R.id.tvTypeLink3;
      TextView tvTypeLink3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLink3 == null) {
        break missingId;
      }

      id = R.id.tvTypeUser1;
      TextView tvTypeUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUser1 == null) {
        break missingId;
      }

      id = R.id.tvTypeUser2;
      TextView tvTypeUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUser2 == null) {
        break missingId;
      }

      id = R.id.tvTypeUser3;
      TextView tvTypeUser3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUser3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new DialogConfigButtonLayoutBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          editContent1, editContent2, editContent3, editName1, editName2, editName3, tvTypeLink1,
          tvTypeLink2, tvTypeLink3, tvTypeUser1, tvTypeUser2, tvTypeUser3);
    }
    // getResourceName gives the failing view's full resource name, and the exception below reports
    // it instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
