package com.bumptech.glide.load.resource;

import android.graphics.Color;
import android.view.View;

/**
 * API 28 outline calls of the app's cards and raised chat bubbles, kept out of line (not a Glide
 * class).
 */
public final class a_2 {
    private static final int SHADOW_COLOR = Color.parseColor("#33000000");

    private a_2() {
    }

    /** The ambient shadow colour of a card's outline. */
    public static void v(View view) {
        view.setOutlineAmbientShadowColor(Color.parseColor("#1A000000"));
    }

    public static void s(View view) {
        view.setOutlineAmbientShadowColor(SHADOW_COLOR);
    }

    public static void B(View view) {
        view.setOutlineSpotShadowColor(SHADOW_COLOR);
    }
}
