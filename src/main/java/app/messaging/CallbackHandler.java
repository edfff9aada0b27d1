/*
 * A single handler whose behaviour depends on kind, with two untyped slots, primary and secondary,
 * whose types are set by the constructor and kind. It serves as a task continuation for messenger
 * routing, a pay-password callback, a dispatcher of JS callbacks, a supplier of ListenerRegistry,
 * a grouped linked map (kind 3), callbacks for IM and HTTP profile edits, and a Messenger IPC
 * wrapper (kind 8). Each method casts the slots to the types it expects, so a caller must build
 * the handler with the kind and objects that match the methods it will invoke.
 */
package app.messaging;

import app.cache.CacheKey;
import app.cache.LinkedEntry;
import app.callback.TaskCallback;
import app.callbacks.ActionCallback;
import app.certs.AppRequestHandler;
import app.account.AccountCache;
import app.core.IntUtils;
import app.core2.DispatchTask;
import app.dialog3.NetUtil;
import app.eventstore.EventStoreConfig;
import app.eventstore.EventStoreSource;
import app.eventstore.ListenerRegistry;
import app.gms.ExecutorHolder;
import app.gms.MainThreadExecutor;
import app.gms.MessengerRouter;
import app.login.ui.ResendCodeTimer;
import app.net.DnsClient;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;
import app.push.PushPayload;
import app.registry.RegistryConfig;
import app.storage.AppHelper;
import app.time.Clock;
import tasks.BaseTask;
import tasks.ThrowingFunction;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.apilibrary.widget.CountdownTextView;
import com.google.android.gms.cloudmessaging.zzd;
import com.pelrira.wallet.page.PhoneRechargeActivity;
import com.pelrira.wallet.page.RechargeActivity;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.profile.SelfDetailActivity;
import com.calviro.im.profile.newui.NewEditIdActivity;
import com.calviro.im.profile.newui.NewEditNicknameActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHandler implements Clock, HttpInterface, V2TIMCallback, ThrowingFunction, PwdInputCallback {
    public final int kind;
    /**
     * Its meaning depends on kind: for kind 3 it is the sentinel head of the circular list, and
     * for kind 8 it is a Messenger or null.
     */
    public Object primary;
    /**
     * For kind 3 this is the HashMap from key to entry; for kind 8 it is a zzd or null. Elsewhere
     * it usually holds an Activity.
     */
    public Object secondary;

    /**
     * Unlike the (Object, Object, int) constructor, this one stores the activity in secondary and
     * obj in primary.
     */
    public CallbackHandler(AppCompatActivity activity, Object obj, int i) {
        this.kind = i;
        this.secondary = activity;
        this.primary = obj;
    }

    private void noOp() {
    }

    private void onStateChanged(boolean value) {
        switch (this.kind) {
            default:
        }
    }

    private void onLoadingChanged(boolean value) {
        switch (this.kind) {
            default:
        }
    }

    @Override
    public final Object apply2(BaseTask task) {
        MessengerRouter router = (MessengerRouter) this.primary;
        Bundle extras = (Bundle) this.secondary;
        // Calling getClass forces a NullPointerException early if primary is null.
        router.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle = (Bundle) task.getResult();
        // A successful task is rerouted only when its result bundle has the "google.messenger"
        // key. In that case the extras go through router.route and are chained with continueWith,
        // using MainThreadExecutor.INSTANCE and ExecutorHolder.INSTANCE. Any other outcome returns
        // the original task.
        return bundle != null && bundle.containsKey("google.messenger") ? router.route(extras).continueWith(MainThreadExecutor.INSTANCE, ExecutorHolder.INSTANCE) : task;
    }

    @Override
    public final void onPasswordComplete(String password) {
        // Both branches dismiss the dialog in primary. Kind 10 expects secondary to be a
        // PhoneRechargeActivity, and every other kind a RechargeActivity; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 10: {
                ((PayPasswordDialog) this.primary).dismiss();
                PhoneRechargeActivity activity = (PhoneRechargeActivity) this.secondary;
                int i = PhoneRechargeActivity.REQUEST_CODE;
                return;
            }
            default: {
                ((PayPasswordDialog) this.primary).dismiss();
                RechargeActivity activity = (RechargeActivity) this.secondary;
                int i2 = RechargeActivity.REQUEST_CODE;
                return;
            }
        }
    }

    public final void sendCallback(PushPayload pushPayload) throws JSONException {
        // A payload with no function name is answered at once with error code 3 and never reaches
        // the dispatch task.
        if (TextUtils.isEmpty((String) pushPayload.func)) {
            sendError((String) pushPayload.clientId, 3);
            return;
        }
        DispatchTask webViewTask = new DispatchTask(this, pushPayload, 22);
        // The DispatchTask (kind 22) always runs on the main thread: it runs inline when already
        // there and is posted to a main-looper Handler otherwise.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            webViewTask.run();
        } else {
            new Handler(Looper.getMainLooper()).post(webViewTask);
        }
    }

    public final void sendError(String clientId, int code) throws JSONException {
        // With no clientId, no callback can be addressed, so nothing is sent.
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        JSONObject param = new JSONObject();
        param.put("error", IntUtils.decrement(code));
        PushPayload pushPayload = new PushPayload("callback");
        pushPayload.param = param;
        pushPayload.clientId = clientId;
        ((ActionCallback) this.primary).evaluateJs(pushPayload);
    }

    @Override
    public final void onInputVisibilityChanged(boolean visible) {
        switch (this.kind) {
            default:
        }
    }

    @Override
    public final Object get() {
        // Both slots must be RegistryConfig. The event source comes from primary's get(), and
        // secondary itself is passed as the last argument.
        return new ListenerRegistry(new DnsClient(), new AppRequestHandler(), EventStoreConfig.DEFAULT, (EventStoreSource) ((RegistryConfig) this.primary).get(), (RegistryConfig) this.secondary);
    }

    /**
     * For kind 3 this groups values by key. Keys live in a HashMap for lookup and in a circular
     * doubly linked list after the sentinel head, in order of first insertion.
     */
    public final void put(CacheKey key, Object value) {
        HashMap map = (HashMap) this.secondary;
        LinkedEntry linkedEntry = (LinkedEntry) map.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(key);
            linkedEntry.prev = linkedEntry;
            // insert the new entry just before the head
            LinkedEntry head = (LinkedEntry) this.primary;
            linkedEntry.prev = head.prev;
            linkedEntry.next = head;
            head.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            map.put(key, linkedEntry);
        } else {
            // The map already holds an equal key, so the duplicate key object is recycled and the
            // value joins the existing entry.
            key.recycle();
        }
        // The value list is created lazily, on the first value added to an entry.
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(value);
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onComplete() {
        // Kind 2 leaves the progress dialog open; every other kind dismisses it.
        switch (this.kind) {
            case 2:
                break;
            case 4:
                NetUtil.dismissProgressDialog();
                break;
            default:
                NetUtil.dismissProgressDialog();
                return;
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onError(int code, String desc) {
        // Every kind shows the same failure toast, with the IM error code and description
        // converted to a message.
        ToastUtil.toastShortMessage("修改失败: " + ErrorMessageConverter.convertIMError(code, desc));
    }

    @Override // com.chen.apilibrary.http.HttpInterface
    public final void onFailure(int code, String msg) {
        // Kinds 2 and 4 show a toast. Other kinds need an Activity in `secondary`.
        switch (this.kind) {
            case 2:
                ToastUtil.toastShortMessage(msg);
                return;
            case 4:
                ToastUtil.toastShortMessage(msg);
                return;
            default:
                AccountCache.showMessage((Activity) this.secondary, msg);
                return;
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onSuccess() {
        // Not switched on kind: primary must be the new nickname String and secondary a
        // NewEditNicknameActivity, which is closed after the name is stored.
        UserInfo.getInstance().setName((String) this.primary);
        ToastUtil.toastShortMessage("修改成功");
        ((NewEditNicknameActivity) this.secondary).finish();
    }

    @Override // com.chen.apilibrary.http.HttpInterface
    public final void onSuccess(int result, BaseResponseData baseResponseData) {
        switch (this.kind) {
            case 2: {
                SelfDetailActivity activity = (SelfDetailActivity) this.secondary;
                AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", (String) this.primary);

                // The view is refreshed only if the id reads back non-empty after the write. The
                // user info is then fetched for the logged-in user either way.
                if (!TextUtils.isEmpty(AppHelper.getFastChatString("KEY_CUSTOM_USER_ID"))) {
                    activity.customUserId = "" + AppHelper.getFastChatString("KEY_CUSTOM_USER_ID");
                    activity.customIdView.setContent("" + activity.customUserId);
                }

                V2TIMManager.getInstance().getUsersInfo(Arrays.asList(V2TIMManager.getInstance().getLoginUser()), new TaskCallback(this, 0));
                return;
            }
            case 4:
                AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", (String) this.primary);
                ToastUtil.toastShortMessage("修改成功");
                ((NewEditIdActivity) this.secondary).finish();
                return;
            default: {
                AccountCache.showMessage((Activity) this.secondary, "验证码已发送");
                CountdownTextView countdownTextView = (CountdownTextView) this.primary;
                // The counting flag makes this a one-shot start: a repeated success while
                // counting, or a null view, starts no second ResendCodeTimer.
                if (countdownTextView != null && !countdownTextView.counting) {
                    countdownTextView.counting = true;
                    countdownTextView.setEnabled(false);
                    countdownTextView.countDownTimer = new ResendCodeTimer(countdownTextView, countdownTextView.millisInFuture, countdownTextView.countDownInterval).start();
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3: {
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hadKey = false;
                LinkedEntry head = (LinkedEntry) this.primary;
                // The walk ends when it returns to the sentinel, which relies on the list being
                // circular. A key with two values prints as "{K:2}, ", and an entry with a null
                // list prints a count of 0.
                for (LinkedEntry entry = head.next; !entry.equals(head); entry = entry.next) {
                    hadKey = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                }
                // drop the trailing ", "
                if (hadKey) {
                    // For a single key K with 2 values, the result is "GroupedLinkedMap( {K:2} )".
                    // With no keys nothing is deleted, giving "GroupedLinkedMap(  )".
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    public CallbackHandler(int messageType) {
        this.kind = messageType;
        // Only kind 3 creates the sentinel and map needed by put and toString; every other kind
        // leaves both slots null.
        switch (messageType) {
            case 3:
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap();
                return;
            default:
                return;
        }
    }

    public CallbackHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public CallbackHandler(IBinder binder) throws RemoteException {
        this.kind = 8;
        String descriptor = binder.getInterfaceDescriptor();
        // Exactly one slot ends up non-null: a Messenger in primary for the plain IMessenger
        // descriptor, or a zzd in secondary for the compat descriptor.
        if ("android.os.IMessenger".equals(descriptor)) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            this.secondary = new zzd(binder);
            this.primary = null;
        } else {
            String text = String.valueOf(descriptor);
            Log.w("MessengerIpcClient", text.length() != 0 ? "Invalid interface descriptor: ".concat(text) : new String("Invalid interface descriptor: "));
            // Any other descriptor is logged and rejected with RemoteException, so no half-built
            // handler escapes.
            throw new RemoteException();
        }
    }
}
