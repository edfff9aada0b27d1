package app.main.actions;

/**
 * An item of the minimalist main screen's "+" menu.
 */
public class MinimalistMenuItem extends MainMenuItem {
    public MinimalistMenuItem(String text, String activityName) {
        super(text, activityName);
    }
}
