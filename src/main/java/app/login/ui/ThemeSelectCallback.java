package app.login.ui;

/**
 * Told when the theme screen has done its work (ThemeSelectActivity.instance).
 */
public interface ThemeSelectCallback {
    void onReturn();
}
