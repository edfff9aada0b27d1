/*
 * Inflates the minimalist profile layout as this fragment's view and gives its logout button a
 * MinimalistLogoutClickListener built around this fragment; nothing else on the page is wired
 * here.
 */
package com.calviro.im.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;

import app.callback.MinimalistLogoutClickListener;

/**
 * "Me" tab of the minimalist style: the minimalist profile layout and log out.
 */
public class ProfileMinimalistFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.minimalist_profile_fragment, container, false);
        view.findViewById(R.id.logout_btn).setOnClickListener(new MinimalistLogoutClickListener(this));
        return view;
    }
}
