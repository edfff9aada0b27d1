/*
 * Wraps an already-built FrameLayout and its ProgressBar as a view binding; getRoot hands back the
 * frame given to the constructor, and nothing here inflates views.
 */
package com.chad.library.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class BrvahLeadingLoadMoreBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ProgressBar progressBar;

    public BrvahLeadingLoadMoreBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootLayout = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
