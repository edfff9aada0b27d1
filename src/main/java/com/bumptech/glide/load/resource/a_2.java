package com.bumptech.glide.load.resource;

import android.graphics.Color;
import android.view.View;

/** API 28 outline calls of the app's cards, kept out of line (not a Glide class). */
public final class a_2 {
    private a_2() {
    }

    /** The ambient shadow colour of a card's outline. */
    public static void v(View view) {
        view.setOutlineAmbientShadowColor(Color.parseColor("#1A000000"));
    }
}
