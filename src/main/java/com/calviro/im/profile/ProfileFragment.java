package com.calviro.im.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;

import app.callback.LogoutClickListener;
import app.click.ClickDispatcher2;

/**
 * "Me" tab of the classic style: the profile layout, switch account and log out.
 */
public class ProfileFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        view.findViewById(R.id.change_account_btn).setOnClickListener(new ClickDispatcher2(this, 21));
        view.findViewById(R.id.logout_btn).setOnClickListener(new LogoutClickListener(this));
        return view;
    }
}
