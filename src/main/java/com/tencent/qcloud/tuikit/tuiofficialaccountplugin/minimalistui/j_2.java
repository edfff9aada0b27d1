package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.view.View;

import com.chen.database.dao.UserDao;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountAdapter;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.chen.database.entity.User;

import java.util.concurrent.ExecutorService;

import app.login.listeners.AccountMenuClickListener;
import app.report.DispatchCallback;

/**
 * Account-list clicks, picked by kind: 3 the switch button of a new-list row (the same as tapping
 * the row); 2 and 4 the confirmed removal of a saved account on the classic and new list, which
 * deletes it on the loader's executor and then reloads the list.
 */
public final class j_2 implements View.OnClickListener {
    public final Object host;
    public final User user;
    public final int kind;

    public j_2(Object host, User user, int kind) {
        this.host = host;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                new AccountMenuClickListener((NewAccountAdapter) host, false, user, 1).onClick(view);
                break;
            case 2: {
                AccountListActivity activity = (AccountListActivity) host;
                ((ExecutorService) activity.dataLoader.executor).execute(() -> {
                    ((UserDao) activity.dataLoader.dao).deleteUser(user);
                    new DispatchCallback(activity, 24).refreshAccounts(user);
                });
                break;
            }
            default: {
                NewAccountListActivity activity = (NewAccountListActivity) host;
                ((ExecutorService) activity.dataLoader.executor).execute(() -> {
                    ((UserDao) activity.dataLoader.dao).deleteUser(user);
                    new DispatchCallback(activity, 25).refreshAccounts(user);
                });
                break;
            }
        }
    }
}
