package app.main.actions;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab of the main screen: its page, its unread count and the badge that shows it.
 */
public class TabBadge {
    public final Fragment fragment;
    public final int titleRes;
    public TextView badgeView;
    public int unreadCount;

    public TabBadge(Fragment fragment, int titleRes) {
        this.fragment = fragment;
        this.titleRes = titleRes;
    }
}
