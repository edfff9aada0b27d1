/*
 * Runs one of many unrelated actions chosen by an integer code: UI updates on login screens,
 * network latency probes, saving a queue to preferences, scheduling account-list loads on an
 * executor, disposing subscriptions, or restarting the app. Most branches only forward to a method
 * of the target or a static helper. The rest do their work inline: some hand it on to an executor
 * or a listener registry, one resizes a tab indicator, and two relaunch the app and then kill the
 * process. Nothing here is shared between instances; each instance repeats the same action every
 * time it is run.
 */
package androidx.room;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadState.leading.LeadingLoadStateAdapter;
import com.chen.apilibrary.http.NetworkUtils;
import com.google.firebase.messaging.f0;
import com.google.firebase.messaging.k;
import com.google.firebase.messaging.MultiRoleHolder;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.ServerUrlView;
import com.tencent.qcloud.tuikit.tuichat.component.camera.view.CameraView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ServerUrlDialog;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.OfficialAccountMessageHolder;

import app.config.AppHelper;
import app.core2.DispatchTask;
import app.core2.PrefsJoinState;
import dao.DaoHolder;
import app.dialog2.LoginDialog;
import app.eventstore.ListenerRegistry;
import dispatch.DelayProbeTask;
import app.function.OfficialAccountData;
import app.login.listeners.ServerUrlDelayCallback;
import app.report.DispatchCallback;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

/**
 * Runs one action picked by kind. Each value of kind fixes the runtime type target must have, and
 * a mismatched pair only fails with ClassCastException when run() is called, not when constructed.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction and read on every run(), so one instance always takes the same branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The owner argument is not stored. Only the intent is kept, and kind is always 1.
     */
    public ActionRunnable(final k owner, final Intent intent) {
        this.kind = 1;
        this.target = intent;
    }

    /**
     * Neither argument is checked, so any int is accepted; a value with no case of its own only
     * shows its effect when run() reaches the default branch.
     */
    public ActionRunnable(final Object target, final int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Label order is irrelevant. Any value without its own case, for example 18, goes to
        // default, which expects target to be a LoginDialog.
        switch (kind) {
            case 6: {
                ((ServerUrlDialog) target).checkDelay();
            } break;
            case 3: {
                // The warning is written before c(null) is called, so the log entry exists even if
                // that call throws.
                final f0 type3 = (f0) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + type3.a.getAction() + " Releasing WakeLock.");
                type3.b.c(null);
            } break;
            case 15: {
                final ServerUrlView serverUrlView = (ServerUrlView) target;
                // The latency result goes to a callback that wraps the view, not back to this
                // method; run() returns without waiting for it.
                NetworkUtils.getNetworkDelay(AppHelper.getCurrentBaseUrl(), new ServerUrlDelayCallback(serverUrlView));
            } break;
            case 2: {
                final PrefsJoinState state = (PrefsJoinState) target;
                // Joins the queued items with the separator and stores them under the key
                synchronized ((ArrayDeque) state.queue) {
                    // The editor is created and committed while holding the deque's monitor, so
                    // writers that lock the same deque cannot change it mid-loop.
                    final SharedPreferences.Editor editor = ((SharedPreferences) state.preferences).edit();
                    final String key = (String) state.key;
                    final StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) state.queue) {
                        builder.append(item);
                        // The separator follows every item, including the last: items "a" and "b"
                        // with "," store "a,b,"; an empty queue stores an empty string.
                        builder.append((String) state.separator);
                    }
                    // commit() writes synchronously and its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit();
                }
            } break;
            case 16: {
                LeadingLoadStateAdapter.a((LeadingLoadStateAdapter)target);
            } break;
            case 4: {
                com.netease.nis.captcha.a_2.a((com.netease.nis.captcha.a_2) target);
            } break;
            case 11: {
                // Here the target is a wrapper whose target field holds the activity; the load
                // runs on the holder's executor rather than the calling thread.
                final AccountListActivity accountListActivity = (AccountListActivity) ((DispatchCallback) target).target;
                final DaoHolder daoHolder = accountListActivity.dataLoader;
                final androidx.core.view.inputmethod.AccountScreenCallback task = new androidx.core.view.inputmethod.AccountScreenCallback(accountListActivity, 11);
                ((ExecutorService) daoHolder.executor).execute(new DelayProbeTask(daoHolder, task, 0));
            } break;
            case 13: {
                // Same scheduling as code 11, but for the newer account list and with callback
                // code 12 instead of 11.
                final NewAccountListActivity newAccountListActivity = (NewAccountListActivity) ((DispatchCallback) target).target;
                final DaoHolder daoHolder = newAccountListActivity.dataLoader;
                final androidx.core.view.inputmethod.AccountScreenCallback task = new androidx.core.view.inputmethod.AccountScreenCallback(newAccountListActivity, 12);
                ((ExecutorService) daoHolder.executor).execute(new DelayProbeTask(daoHolder, task, 0));
            } break;
            case 17: {
                // Nothing runs now; the callback is only registered with the registry held in d.
                final MultiRoleHolder taskHolder = (MultiRoleHolder) target;
                ((ListenerRegistry) taskHolder.d).addListener(new androidx.core.view.inputmethod.AccountScreenCallback(taskHolder, 18));
            } break;
            case 5: {
                CameraView.a((CameraView) target);
            } break;
            case 1: {
                k.a((Intent) target);
            } break;
            case 12: {
                // Relaunch the app, then kill the current process
                final NewAccountListActivity newAccountListActivity = (NewAccountListActivity) target;
                // If no launch intent exists for the package, nothing is started, but the process
                // is still killed below.
                Intent launchIntentForPackage = newAccountListActivity.getPackageManager().getLaunchIntentForPackage(newAccountListActivity.getPackageName());
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(335577088);
                    newAccountListActivity.startActivity(launchIntentForPackage);
                }
                // killProcess normally ends the process at once; System.exit is a second stop in
                // case execution continues.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } break;
            case 14: {
                final NewLoginActivity newLoginActivity = (NewLoginActivity) target;
                int width;
                // Before layout the width is 0, so nothing changes and the indicator keeps its old
                // size and position.
                if ((width = newLoginActivity.findViewById(com.august.wqiapp.R.id.top_tabs).getWidth()) > 0) {
                    final ViewGroup.LayoutParams layoutParams = newLoginActivity.tabSlider.getLayoutParams();
                    // Half of the tab row minus 8 density-independent units: a 400 px row at
                    // density 2 gives (400 - 16) / 2 = 192.
                    layoutParams.width = (width - (int)(newLoginActivity.getResources().getDisplayMetrics().density * 8.0f)) / 2;
                    newLoginActivity.tabSlider.setLayoutParams(layoutParams);
                    // On the login tab the indicator sits at 0. Otherwise it is shifted by its own width,
                    // for example 192.
                    newLoginActivity.tabSlider.setTranslationX((float)(newLoginActivity.isLoginMode ? 0 : layoutParams.width));
                }
            } break;
            case 10: {
                // Relaunch the app, then kill the current process
                final Context context = (AccountListActivity) ((DispatchTask) target).owner;
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(335577088);
                    context.startActivity(launchIntentForPackage);
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } break;
            case 0: {
                ((InvalidationTracker) target).refreshVersionsAsync();
            } break;
            case 8: {
                ((Disposable) target).dispose();
            } break;
            case 7: {
                OfficialAccountMessageHolder.b((OfficialAccountData) target);
            } break;
            default: {
                // Any code without its own case lands here, so its target must be a LoginDialog;
                // dismiss runs only while it is showing.
                final Dialog dialog = (LoginDialog) target;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } break;
            case 9: {
                try {
                    // onDispose is protected: it is reached as the disposable's own main-thread step.
                    java.lang.reflect.Method onDispose = MainThreadDisposable.class.getDeclaredMethod("onDispose");
                    onDispose.setAccessible(true);
                    onDispose.invoke(target);
                } catch (ReflectiveOperationException e) {
                    // A missing method, blocked access, or an exception thrown inside onDispose
                    // (wrapped as InvocationTargetException) all end up as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            } break;
        }
    }

}
