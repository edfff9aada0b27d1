package androidx.core.view.inputmethod;

import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.chen.database.entity.User;

import java.util.List;

import app.callback.TaskCallback;
import app.solrinex.ServerSelector;
import app.solrinex.UrlResultCallback;

/**
 * Callbacks of the account and server-line screens, picked by kind: 11 and 12 show the saved
 * accounts on the classic and new account list, 19 tells the login dialog that the line list
 * fetch has ended and the fastest line is picked.
 */
public final class a_2 implements UrlResultCallback {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Called on the loader's thread with the saved accounts; the list is shown on the UI thread. */
    public void onUsersLoaded(List users) {
        if (kind == 11) {
            AccountListActivity activity = (AccountListActivity) target;
            activity.runOnUiThread(() -> {
                activity.adapter.users = (List<User>) users;
                activity.adapter.notifyDataSetChanged();
            });
        } else {
            NewAccountListActivity activity = (NewAccountListActivity) target;
            activity.runOnUiThread(() -> {
                activity.adapter.users = (List<User>) users;
                activity.adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onResult() {
        // The fetched list is in place: pick the fastest line from it (off the UI thread).
        ((TaskCallback) target).onServerUrlLoaded(ServerSelector.findFastestServer());
    }
}
