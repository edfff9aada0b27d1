package app.main.actions;

/**
 * An item of the main screen's "+" menu: its text and the screen it opens by name.
 */
public class MainMenuItem {
    public final String text;
    public final String activityName;

    public MainMenuItem(String text, String activityName) {
        this.text = text;
        this.activityName = activityName;
    }
}
