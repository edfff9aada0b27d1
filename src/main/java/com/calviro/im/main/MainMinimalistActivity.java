package com.calviro.im.main;

import androidx.recyclerview.widget.RecyclerView;

import app.main.actions.MinimalistConversationCallback;
import app.main.actions.MinimalistMenuAdapter;
import app.main.actions.MinimalistMenuClickHandler;
import app.main.actions.MinimalistMenuItem;
import app.main.actions.TabBadge;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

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

    @Override
    protected V2TIMValueCallback friendApplicationCallback() {
        return new MinimalistConversationCallback(this);
    }

    public static void updateTabBadge(MainMinimalistActivity activity, TabBadge tab) {
        activity.updateTabBadge(tab);
    }

    @Override
    protected RecyclerView.Adapter menuAdapter() {
        List<MinimalistMenuItem> items = new ArrayList<>();
        items.add(new MinimalistMenuItem(getString(R.string.start_conversation), "AddMoreNewUIActivity"));
        items.add(new MinimalistMenuItem(getString(R.string.create_group), "CreateGroupNewUIActivity"));
        items.add(new MinimalistMenuItem("钱包", "MyWalletActivity2"));
        return new MinimalistMenuAdapter(items, new MinimalistMenuClickHandler(this));
    }

    public void onMenuItemClick(MinimalistMenuItem item) {
        super.onMenuItemClick(item);
    }
}
