package dao;

import android.app.Activity;

import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.chen.database.AppDatabase;
import com.chen.database.dao.UserDao;
import com.chen.database.entity.User;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.AccountCache;
import app.dialog3.NetUtil;
import app.login.listeners.AccountAddCallback;
import app.login.ui.LoginByCodeFinishCallback;
import app.login.ui.LoginFinishCallback;
import dispatch.UserCallback;

/**
 * The saved-accounts store of a screen (ctor(Activity): the user DAO and the thread it runs on),
 * and the callbacks that follow a login, picked by kind: 20, 21 and 27 save the signed-in account
 * (classic login, code login, new login) once its old row is looked up; 24 and 26 finish an
 * account switch when the IM login of the chosen account answers.
 */
public final class DaoHolder implements UserCallback, V2TIMCallback {
    public Object executor;
    public Object dao;
    public final Object activity;
    public final Object user;
    public final int kind;

    public DaoHolder(Activity activity) {
        this.activity = activity;
        this.user = null;
        this.kind = -1;
        this.executor = Executors.newSingleThreadExecutor();
        this.dao = AppDatabase.getInstance(activity).userDao();
    }

    public DaoHolder(Object activity, Object user, int kind, boolean unused) {
        this.activity = activity;
        this.user = user;
        this.kind = kind;
    }

    /** Runs on the DAO thread with the row saved under the same login name, if any. */
    @Override
    public void onResult(User existing) {
        Activity screen = (Activity) activity;
        User account = (User) user;
        if (existing != null) {
            account.id = existing.id;
        }
        AppDatabase.getInstance(screen).userDao().insertUser(account);
        screen.runOnUiThread(() -> {
            if (kind == 20) {
                new LoginFinishCallback(this, 0).onResult(account);
            } else if (kind == 21) {
                new LoginByCodeFinishCallback(this, 0).onResult(account);
            } else {
                new AccountAddCallback(this, 0).onResult(account);
            }
        });
    }

    /** IM login of the chosen account succeeded: it becomes the current account, then the app restarts. */
    @Override
    public void onSuccess() {
        User account = (User) user;
        UserInfo.getInstance().setUserId(account.imId);
        UserInfo.getInstance().setUserSig(account.imUserSig);
        UserInfo.getInstance().setAutoLogin(true);
        app.storage.AppHelper.setHttpToken(account.httpToken);
        app.storage.AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", account.userId);
        AccountCache.saveServiceId(account.serviceId);
        AccountCache.saveImAppId(account.imAppId);
        Hawk.put("USER_PHONE", account.userPhone);
        Hawk.put("USER_EMAIL", account.userEmail);
        Activity screen = (Activity) activity;
        screen.runOnUiThread(() -> {
            NetUtil.dismissProgressDialog();
            if (kind == 26) {
                new androidx.room.ActionRunnable(screen, 12).run();
            } else {
                screen.finish();
            }
        });
    }

    @Override
    public void onError(int code, String desc) {
        ((Activity) activity).runOnUiThread(() -> {
            NetUtil.dismissProgressDialog();
            ToastUtil.toastShortMessage("切换失败: " + code + " " + desc);
        });
    }
}
