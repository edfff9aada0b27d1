package com.calviro.im.main;

import app.main.actions.MinimalistMenuItem;
import app.main.actions.TabBadge;

import com.august.wqiapp.R;

/**
 * The main screen in the minimalist style (style flag not 0): the same three tabs.
 */
public class MainMinimalistActivity extends MainActivity {
    @Override
    protected int tabLayout() {
        return R.layout.main_minimalist_bottom_tab_item_layout;
    }

    @Override
    protected int contactTitleRes() {
        return R.string.minimalist_tab_contacts_tab_text;
    }

    @Override
    protected int profileTitleRes() {
        return R.string.minimalist_tab_settings_tab_text;
    }

    public static void updateTabBadge(MainMinimalistActivity activity, TabBadge tab) {
        activity.updateTabBadge(tab);
    }

    public void onMenuItemClick(MinimalistMenuItem item) {
        super.onMenuItemClick(item);
    }
}
