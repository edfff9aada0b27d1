/*
 * Serves the pages of a ViewPager2 from a caller-supplied fragment list, using each fragment's
 * hashCode as its stable item ID.
 */
package com.pelrira.wallet.page.transaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentStateAdapter {

    public ArrayList fragments;

    public FragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // A null list or an out-of-range position yields a blank Fragment instead of an exception.
        if(fragments == null || fragments.size() <= position)
            return new Fragment();
        else
            return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() { return fragments == null?0:fragments.size(); }

    @Override
    public long getItemId(int position) {

        // Item IDs must agree with containsItem, which scans the list for the same hashCode to
        // tell whether a saved fragment is still present.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        if (fragments == null)
            return false;
        for (Object fragment : fragments)
            if (fragment.hashCode() == itemId)
                return true;
        return false;
    }

}
