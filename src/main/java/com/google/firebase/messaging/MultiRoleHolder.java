package com.google.firebase.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import compress.CompressListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A holder of up to four values (a..d) for its callers. Built by ImageCompressor.with it is the
 * image compressor: load(uri) names the picked image, a the target folder, c the CompressListener,
 * and launch() writes the image, scaled to at most MAX_SIDE pixels, as a JPEG into the folder.
 * Enqueued as an APK download's callback (a url, b the update dialog, c its activity, d the
 * downloader) it hands the result to the dialog in b.
 */
public final class MultiRoleHolder implements Callback {
    static final int MAX_SIDE = 1280;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    private Context context;
    private Uri source;

    public MultiRoleHolder() {
    }

    public MultiRoleHolder(Context context) {
        this.context = context;
    }

    public MultiRoleHolder load(Uri uri) {
        this.source = uri;
        return this;
    }

    public void launch() {
        CompressListener listener = (CompressListener) c;
        listener.onStart();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            File file = new File((String) a, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            listener.onSuccess(0, file);
        } catch (Exception e) {
            listener.onError(0, e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((Callback) b).onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ((Callback) b).onResponse(call, response);
    }
}
