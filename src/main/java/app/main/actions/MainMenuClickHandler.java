package app.main.actions;

import com.calviro.im.main.MainActivity;

/**
 * Takes the clicks of the main screen's "+" menu to its activity.
 */
public final class MainMenuClickHandler {
    public final MainActivity activity;

    public MainMenuClickHandler(MainActivity activity) {
        this.activity = activity;
    }
}
