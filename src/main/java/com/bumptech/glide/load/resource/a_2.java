package com.bumptech.glide.load.resource;

import android.graphics.Color;
import android.view.View;

/**
 * The shadow colours of a raised chat bubble (Android 9 and later).
 */
public final class a_2 {
    private static final int SHADOW_COLOR = Color.parseColor("#33000000");

    private a_2() {
    }

    public static void s(View view) {
        view.setOutlineAmbientShadowColor(SHADOW_COLOR);
    }

    public static void B(View view) {
        view.setOutlineSpotShadowColor(SHADOW_COLOR);
    }
}
