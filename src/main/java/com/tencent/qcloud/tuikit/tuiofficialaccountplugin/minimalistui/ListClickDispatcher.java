package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.content.Intent;
import android.view.View;

import com.chen.database.dao.UserDao;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountAdapter;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.chen.database.entity.User;
import com.pelrira.wallet.adapter.MyTransactionOrderAdapter;
import com.pelrira.wallet.model.TransactionOrderBean;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;

import java.util.concurrent.ExecutorService;

import app.login.listeners.AccountMenuClickListener;
import app.report.DispatchCallback;

/**
 * Account-list clicks, picked by kind: 3 the switch button of a new-list row (the same as tapping
 * the row); 2 and 4 the confirmed removal of a saved account on the classic and new list, which
 * deletes it on the loader's executor and then reloads the list; 6 a row of my trade orders, which
 * opens that order's detail.
 */
public final class ListClickDispatcher implements View.OnClickListener {
    public final Object host;
    public final User user;
    public final int kind;
    public final TransactionOrderBean order;

    public ListClickDispatcher(Object host, User user, int kind) {
        this.host = host;
        this.user = user;
        this.kind = kind;
        this.order = null;
    }

    public ListClickDispatcher(MyTransactionOrderAdapter host, TransactionOrderBean order, int kind) {
        this.host = host;
        this.user = null;
        this.kind = kind;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                Intent intent = new Intent(view.getContext(), TransactionOrderDetailActivity.class);
                intent.putExtra("orderId", order.getId());
                view.getContext().startActivity(intent);
                break;
            }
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
