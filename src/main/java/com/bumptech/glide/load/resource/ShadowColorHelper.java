package com.bumptech.glide.load.resource;

import android.graphics.Color;
import android.view.View;

/**
 * API 28 outline calls kept out of line (not a Glide class): the shadow colours of a raised chat
 * bubble and of the app's cards.
 */
public final class ShadowColorHelper {
    private static final int SHADOW_COLOR = Color.parseColor("#33000000");

    private ShadowColorHelper() {
    }

    public static void setAmbientShadowColor(View view) {
        view.setOutlineAmbientShadowColor(SHADOW_COLOR);
    }

    public static void setSpotShadowColor(View view) {
        view.setOutlineSpotShadowColor(SHADOW_COLOR);
    }

    /** The ambient shadow colour of a card's outline. */
    public static void setCardAmbientShadowColor(View view) {
        view.setOutlineAmbientShadowColor(Color.parseColor("#1A000000"));
    }
}
