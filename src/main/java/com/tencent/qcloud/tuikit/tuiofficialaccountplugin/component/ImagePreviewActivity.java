/*
 * Opens the picture from the imageUrl extra full screen with Glide and hides the progress view
 * once loading ends, whether it succeeds or fails. A tap on the picture finishes the page. The
 * download button calls a, which on a new thread fetches the same URL as a file through Glide,
 * copies it into the app's external pictures folder under a time-stamped name and toasts the
 * result on the UI thread. b pads the root view by the system bar insets.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.component;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountActivityImageBrowseBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A channel message's picture full screen (extra "imageUrl"); the download button saves it among
 * the app's pictures. A tap on the picture closes the page.
 */
public class ImagePreviewActivity extends BaseNewUILightActivity {
    public static final String IMAGE_URL = "imageUrl";

    OfficialAccountActivityImageBrowseBinding binding;
    String imageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfficialAccountActivityImageBrowseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, ImagePreviewActivity::b);
        imageUrl = getIntent().getStringExtra(IMAGE_URL);
        GlideEngine.loadImage(binding.photoView, imageUrl, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Both outcomes hide the progress view; returning false lets Glide still deliver
                // the image or the error to the target.
                binding.loadingProgress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.loadingProgress.setVisibility(View.GONE);
                return false;
            }
        });
        binding.photoView.setOnClickListener(v -> finish());
        binding.downloadButton.setOnClickListener(v -> a(this, v));
    }

    /** Saves the picture among the app's pictures, off the main thread. */
    public static void a(ImagePreviewActivity activity, View view) {
        // Glide's submit().get() blocks, and Glide does not allow that on the main thread, so the
        // whole save runs on a plain thread.
        new Thread(() -> {
            try {
                File source = Glide.with(activity).asFile().load(activity.imageUrl).submit().get();
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The current time in milliseconds names the file, so two saves get different
                // files unless they happen in the same millisecond.
                File target = new File(dir, "official_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read reports the end of the stream with -1.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                activity.runOnUiThread(() -> ToastUtil.toastShortMessage(activity.getString(R.string.official_account_download_success)));
            } catch (Exception e) {
                // Any failure, in the download or in the copy, is shown as the exception message
                // on the UI thread; nothing is retried.
                activity.runOnUiThread(() -> ToastUtil.toastShortMessage(e.getMessage()));
            }
        }).start();
    }

    /** Keeps the page clear of the system bars. */
    public static WindowInsetsCompat b(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Applies the bars as padding and returns the insets unconsumed, so child views still
        // receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
