package app.main.actions;

import com.calviro.im.main.MainMinimalistActivity;

/**
 * Takes the clicks of the minimalist main screen's "+" menu to its activity.
 */
public final class MinimalistMenuClickHandler {
    public final MainMinimalistActivity activity;

    public MinimalistMenuClickHandler(MainMinimalistActivity activity) {
        this.activity = activity;
    }
}
