package app.view;

import android.graphics.Color;
import android.view.View;

/** The spot shadow colour of a card's outline (API 28+); the ambient one is set beside it. */
public final class ViewOutlineHelper {
    private ViewOutlineHelper() {
    }

    public static void applyOutline(View view) {
        view.setOutlineSpotShadowColor(Color.parseColor("#33000000"));
    }
}
