// Stand-in for TUICore's theme and language manager (com.tencent.qcloud.tuicore.TUIThemeManager):
// written from the app's callers. Themes 0 light, 1 lively, 2 serious: the styles the modules add
// for the current theme are applied to the contexts asked; the language ("zh", "en", ...) sets
// the locale of the app's resources. Both are kept in preferences.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TUIThemeManager {
    public static final int THEME_LIGHT = 0;
    public static final int THEME_LIVELY = 1;
    public static final int THEME_SERIOUS = 2;

    private static final String PREFS = "TUIThemeManager";
    private static final TUIThemeManager instance = new TUIThemeManager();
    private static final List<List<Integer>> themeStyles = new ArrayList<>();

    static {
        for (int i = 0; i < 3; i++) {
            themeStyles.add(new ArrayList<>());
        }
    }

    private Integer currentTheme;
    private String currentLanguage;

    public static TUIThemeManager getInstance() {
        return instance;
    }

    public static void addLightTheme(int resId) {
        themeStyles.get(THEME_LIGHT).add(resId);
    }

    public static void addLivelyTheme(int resId) {
        themeStyles.get(THEME_LIVELY).add(resId);
    }

    public static void addSeriousTheme(int resId) {
        themeStyles.get(THEME_SERIOUS).add(resId);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The resource the attribute names in the context's theme (with the current theme's styles), or 0. */
    public static int getAttrResId(Context context, int attrId) {
        if (context == null || attrId == 0) {
            return 0;
        }
        Resources.Theme theme = context.getResources().newTheme();
        theme.setTo(context.getTheme());
        for (int style : themeStyles.get(getInstance().getCurrentTheme())) {
            theme.applyStyle(style, true);
        }
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attrId, value, true) ? value.resourceId : 0;
    }

    public int getCurrentTheme() {
        if (currentTheme == null) {
            Context context = ServiceInitializer.getAppContext();
            currentTheme = context == null ? THEME_LIGHT : prefs(context).getInt("theme", THEME_LIGHT);
        }
        return currentTheme;
    }

    public void changeTheme(Context context, int theme) {
        if (theme < THEME_LIGHT || theme > THEME_SERIOUS) {
            return;
        }
        currentTheme = theme;
        prefs(context).edit().putInt("theme", theme).apply();
        for (int style : themeStyles.get(theme)) {
            context.getTheme().applyStyle(style, true);
        }
    }

    public String getCurrentLanguage() {
        if (currentLanguage == null) {
            Context context = ServiceInitializer.getAppContext();
            currentLanguage = context == null ? null : prefs(context).getString("language", null);
            if (currentLanguage == null) {
                currentLanguage = Locale.getDefault().getLanguage();
            }
        }
        return currentLanguage;
    }

    public void changeLanguage(Context context, String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        currentLanguage = language;
        prefs(context).edit().putString("language", language).apply();
        applyLanguage(context);
        applyLanguage(context.getApplicationContext());
    }

    private static void applyLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(getInstance().getCurrentLanguage()));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A WebView resets the locale of the resources: set the current language again. */
    public static void setWebViewLanguage(Context context) {
        applyLanguage(context);
    }
}
