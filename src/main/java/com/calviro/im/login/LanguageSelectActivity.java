/*
 * Screen for choosing the app language from a two-entry list, Simplified Chinese or English.
 * onCreate works out the current language, taking the theme manager's saved value and falling back
 * to the device locale when that is empty, then preselects the matching row in the adapter.
 * languageNames holds the display labels in row order, and languageCodes maps each label to its
 * language code.
 */
package com.calviro.im.login;

import app.click.ClickDispatcher2;
import app.login.ui.LanguageSelectAdapter;
import app.report.DispatchCallback;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.TUIBuild;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguageSelectActivity extends BaseLightActivity {
    public static final int DEFAULT_POSITION = 0;
    public TitleBarLayout titleBar;
    public RecyclerView languageList;

    /**
     * Raw types: keys and values are Strings as used here, but the compiler does not check them.
     */
    public final HashMap languageCodes = new HashMap();
    public final ArrayList languageNames = new ArrayList();

    public LanguageSelectAdapter languageAdapter;

    public String currentLanguage;
    public DispatchCallback languageChangeListener;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_language_select);
        titleBar = findViewById(R.id.demo_select_title_bar);
        languageList = findViewById(R.id.theme_recycler_view);
        titleBar.setTitle(getResources().getString(R.string.demo_language_title), ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 10));
        currentLanguage = TUIThemeManager.getInstance().getCurrentLanguage();
        // An empty saved language falls back to the system locale: up to API level M the single
        // locale field is read, and on newer versions the first entry of the locale list.
        if (TextUtils.isEmpty(currentLanguage)) {
            if (TUIBuild.getVersionInt() <= Build.VERSION_CODES.M) {
                currentLanguage = getResources().getConfiguration().locale.getLanguage();
            } else {
                currentLanguage = getResources().getConfiguration().getLocales().get(0).getLanguage();
            }
        }

        languageAdapter = new LanguageSelectAdapter(this);
        // Row order matters: index 0 is Chinese and index 1 is English, matching the selectedIndex
        // values set below.
        languageNames.add("简体中文");
        languageCodes.put("简体中文", "zh");
        languageNames.add("English");
        languageCodes.put("English", "en");

        // Any language other than "zh" selects English; for example, a device set to French shows
        // row 1 checked.
        if (TextUtils.equals(currentLanguage, "zh")) {
            languageAdapter.selectedIndex = 0;
        } else {
            languageAdapter.selectedIndex = 1;
        }
        languageList.setAdapter(languageAdapter);
        languageList.setLayoutManager(new CustomLinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.core_list_divider));
        languageList.addItemDecoration(decoration);
        // Created last, after the list is set up; here the callback is only stored in this field.
        languageChangeListener = new DispatchCallback(this, 20);

    }
}
