/*
 * Defines the three row types that OfficialAccountListAdapter tells apart with instanceof: Header
 * carries a title, AccountItem a channel with a description that can be hidden and an ID line, and
 * RecommendationItem a channel and its ID line. Each field is final and set once in the
 * constructor.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter;

import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;

/**
 * A row of a channel list: a section title, a channel with its description and ID lines, or a
 * channel offered to follow.
 */
public abstract class OfficialAccountSectionItem {

    public static class Header extends OfficialAccountSectionItem {
        public final String title;

        public Header(String title) {
            this.title = title;
        }
    }

    public static class AccountItem extends OfficialAccountSectionItem {
        public final OfficialAccountInfo info;
        /**
         * When false the adapter hides the description view, whatever description holds.
         */
        public final boolean showDescription;
        public final String description;
        /**
         * Shown as is; the list screen passes "ID: " followed by the channel ID.
         */
        public final String idText;

        public AccountItem(OfficialAccountInfo info, boolean showDescription, String description, String idText) {
            this.info = info;
            this.showDescription = showDescription;
            this.description = description;
            this.idText = idText;
        }
    }

    public static class RecommendationItem extends OfficialAccountSectionItem {
        public final OfficialAccountInfo info;
        public final String idText;

        public RecommendationItem(OfficialAccountInfo info, String idText) {
            this.info = info;
            this.idText = idText;
        }
    }
}
