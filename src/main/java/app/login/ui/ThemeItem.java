package app.login.ui;

/**
 * One theme of ThemeSelectActivity: the TUIThemeManager theme id, its name and its preview
 * background.
 */
public final class ThemeItem {
    public int id;
    public String name;
    public int backgroundRes;
}
