package support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.IntentFilter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;
import backend.Store;

import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.HttpInterface;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.storage.AppHelper;

/** What the job tests share: the backend stand-in with the app's line pointed at it, a signed-in user, the looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Starts the backend on a free port and stores it as the app's selected, manual line, as its
     * only line (what the line screens, the login's line dialogs and the auto pick probe) and as
     * the source of the remote line list: nothing reaches the code's fixed addresses.
     */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer().start(0);
        ServerUrlBean line = new ServerUrlBean();
        line.id = "local";
        line.name = "127.0.0.1";
        line.url = server.baseUrl();
        Hawk.put("KEY_SELECTED_SERVER_URL", line);
        Hawk.put("KEY_GET_URL_LIST_BY_MANUAL", true);
        line.isDefault = true;
        Hawk.put("KEY_CURR_DEFAULT_SERVER_URL_LIST", List.of(line));
        Hawk.put("KEY_SERVER_LIST_LINKS", List.of(server.baseUrl() + "/lines"));
        return server;
    }

    /** A backend user whose token the app holds, logged in to the IM stand-in under its accid. */
    public static Store.User signIn(BackendServer server, String phone, String nickName) {
        Store.User user = server.store.createUser(phone, false, "pw123456", nickName, "10001");
        AppHelper.setHttpToken(server.store.issueToken(user));
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000001, null, null);
        V2TIMManager.getInstance().login(user.accid, "sig", null);
        return user;
    }

    /**
     * Creates the manifest's content providers (the UI kit's service initializers among them), as
     * the platform does when the app's process starts; Robolectric creates them only when asked.
     * Starting an activity the manifest doesn't declare fails, as on a device, which has a
     * system picker for ACTION_GET_CONTENT.
     */
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.addDataType("*/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, pick);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** The backend with its IM hooks wired, the IM started and the manifest's providers created. */
    public static BackendServer startWithIm() throws Exception {
        BackendServer server = startBackend();
        wireIm(server);
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000001, null, null);
        startProviders();
        return server;
    }

    /** A backend user under the IM id accid, taking friend requests as allowType says; ends signed in as that user. */
    public static Store.User imUser(BackendServer server, String accid, String phone, String nickName, int allowType) {
        Store.User user = account(server, accid, phone, nickName);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType(allowType);
        V2TIMManager.getInstance().setSelfInfo(info, null);
        return user;
    }

    /** Switches the app to another backend user: its token, its IM login and IM nick name. */
    public static void useAccount(BackendServer server, Store.User user) {
        AppHelper.setHttpToken(server.store.issueToken(user));
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000001, null, null);
        V2TIMManager.getInstance().login(user.accid, "sig", null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname(user.nickName);
        V2TIMManager.getInstance().setSelfInfo(profile, null);
    }

    /** A backend user under the IM id accid (the IM lives as long as the JVM), with its IM nick name; ends signed in as that user. */
    public static Store.User account(BackendServer server, String accid, String phone, String nickName) {
        Store.User user = server.store.createUser(phone, false, "pw123456", nickName, "10001");
        user.accid = accid;
        useAccount(server, user);
        return user;
    }

    /** The signed-in user's backend request; answers its reply (null on a failure). */
    public static BaseResponseData call(Consumer<HttpInterface> request) throws InterruptedException {
        BaseResponseData[] reply = new BaseResponseData[1];
        boolean[] done = new boolean[1];
        request.accept(new HttpInterface() {
            @Override
            public void onSuccess(int what, BaseResponseData data) {
                reply[0] = data;
            }

            @Override
            public void onFailure(int what, String message) {
                done[0] = true;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        for (int i = 0; i < 100 && !done[0]; i++) {
            idle(50);
        }
        idle(100);
        return reply[0];
    }

    /** The value an IM call hands its callback (the stand-in answers at once); null on an error. */
    public static <T> T im(Consumer<V2TIMValueCallback<T>> call) {
        List<T> out = new ArrayList<>();
        call.accept(new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T value) {
                out.add(value);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out.isEmpty() ? null : out.get(0);
    }

    /** Runs the main looper for the given time, so that backend answers (other threads) land. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (at most millis), for backend answers that take a while. */
    public static void until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether the view is drawn with a size and wholly inside its window, where the user sees it. */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** Taps the middle of the view through its window, as a finger does: what is drawn there gets the tap. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Idles until the activity starts another one (at most millis), checks its class and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Points the backend's IM hooks at the IM stand-in: accounts get their profile, server sends
     * and friend requests reach the IM on the main looper (where the IM's listeners run), a
     * created group is an IM group with its display ID in the custom info "group_appid", and a
     * paid level lands in its custom info.
     */
    public static void wireIm(BackendServer server) {
        Handler main = new Handler(Looper.getMainLooper());
        server.im = (accid, nickName, avatar) -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(nickName);
            info.setFaceUrl(avatar);
            V2TIMManager.getInstance().setSelfInfoAs(accid, info, null);
            return "sig-" + accid;
        };
        server.imMessages = (fromAccid, toAccid, data) -> main.post(() -> V2TIMManager.getMessageManager().sendMessageAs(fromAccid,
                V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)), toAccid, null));
        server.imRelations = new BackendServer.ImRelations() {
            @Override
            public void applyFriend(String fromAccid, String toAccid, String wording, String remark) {
                V2TIMFriendAddApplication request = new V2TIMFriendAddApplication(toAccid);
                request.setAddWording(wording);
                request.setFriendRemark(remark);
                main.post(() -> V2TIMManager.getFriendshipManager().addFriendAs(fromAccid, request, null));
            }

            @Override
            public String createGroup(String ownerAccid, String name, String faceUrl, String appid) {
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupType(V2TIMManager.GROUP_TYPE_PUBLIC);
                info.setGroupName(name);
                info.setFaceUrl(faceUrl);
                Map<String, byte[]> custom = new HashMap<>();
                custom.put("group_appid", appid.getBytes(StandardCharsets.UTF_8));
                info.setCustomInfo(custom);
                return im(callback -> V2TIMManager.getGroupManager().createGroupAs(ownerAccid, info, null, callback));
            }

            @Override
            public void setGroupCustom(String tid, Map<String, String> custom) {
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupID(tid);
                Map<String, byte[]> bytes = new HashMap<>();
                custom.forEach((key, value) -> bytes.put(key, value.getBytes(StandardCharsets.UTF_8)));
                info.setCustomInfo(bytes);
                main.post(() -> V2TIMManager.getGroupManager().setGroupInfoAsServer(info, null));
            }
        };
    }
}
