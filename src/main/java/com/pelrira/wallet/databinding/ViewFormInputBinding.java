/*
 * Implements ViewBinding with no view fields. getRoot returns null, so no root view is exposed
 * through it.
 */
package com.pelrira.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFormInputBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
