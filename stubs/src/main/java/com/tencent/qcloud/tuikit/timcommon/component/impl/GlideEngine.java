// Stand-in for the UI kit's TIMCommon GlideEngine (not served by any registry): image loading through
// Glide, with the kit's default avatar as placeholder and error picture.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.tencent.qcloud.tuikit.timcommon.R;

/**
 * Static Glide helpers: user icons show a given drawable while loading and on failure, and are
 * rounded after a center crop when radius is positive; the other loads set no placeholder.
 */
public class GlideEngine {

    public static void loadUserIcon(ImageView imageView, Object uri) {
        loadUserIcon(imageView, uri, 0);
    }

    public static void loadUserIcon(ImageView imageView, Object uri, int radius) {
        loadUserIcon(imageView, uri, R.drawable.core_default_user_icon_light, radius);
    }

    public static void loadUserIcon(ImageView imageView, Object uri, int defaultResId, int radius) {
        if (radius > 0) {
            Glide.with(imageView).load(uri).placeholder(defaultResId).error(defaultResId)
                    .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } else {
            Glide.with(imageView).load(uri).placeholder(defaultResId).error(defaultResId).into(imageView);
        }
    }

    public static void loadImage(ImageView imageView, String uri) {
        loadImage(imageView, uri, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadImage(ImageView imageView, String uri, RequestListener listener) {
        Glide.with(imageView).load(uri).listener(listener).into(imageView);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String uri, RequestListener listener, float radius) {
        Glide.with(imageView).load(uri).transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) radius)))
                .listener(listener).into(imageView);
    }

    public static void clear(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }
}
