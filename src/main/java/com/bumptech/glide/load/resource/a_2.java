package com.bumptech.glide.load.resource;

import android.graphics.Color;
import android.view.View;

/**
 * API 28 outline calls kept out of line (not a Glide class): the shadow colours of a raised chat
 * bubble and of the app's cards.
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

    /** The ambient shadow colour of a card's outline. */
    public static void v(View view) {
        view.setOutlineAmbientShadowColor(Color.parseColor("#1A000000"));
    }
}
