package support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;

import backend.BackendServer;
import backend.Store;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.storage.AppHelper;

/** What the job tests share: the backend stand-in with the app's line pointed at it, a signed-in user, the looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend on a free port and stores it as the app's selected, manual line. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer().start(0);
        ServerUrlBean line = new ServerUrlBean();
        line.id = "local";
        line.name = "127.0.0.1";
        line.url = server.baseUrl();
        Hawk.put("KEY_SELECTED_SERVER_URL", line);
        Hawk.put("KEY_GET_URL_LIST_BY_MANUAL", true);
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
     */
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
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

    /** Runs the main looper for the given time, so that backend answers (other threads) land. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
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
}
