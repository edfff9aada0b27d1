package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import support.AppTestSupport;

/**
 * The start command (not a test; surefire leaves it out unless named):
 *   mvn -B -o test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false
 *       [-Dstart.account=A -Dstart.password=P [-Dstart.register=true]]
 * Starts the backend stand-in on 127.0.0.1, points the app's server line at it, launches the app
 * from its launcher intent (Robolectric made the Application from the manifest), and follows the
 * screens it opens: prints each screen's texts and writes target/screens/NN-Screen.png. With an
 * account it registers (if asked) and logs in on the login screen, on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    private int shot;

    @Test
    public void start() throws Exception {
        // The server line, as app.config.AppHelper reads it, before the first request; the list of
        // lines is fixed by hand so that nothing probes the default addresses.
        BackendServer server = AppTestSupport.startBackend();
        try {
            String account = System.getProperty("start.account", "");
            String password = System.getProperty("start.password", "");
            boolean register = Boolean.getBoolean("start.register");

            Context app = RuntimeEnvironment.getApplication();
            // the manifest's content providers, which Android creates with the app (Robolectric doesn't)
            AppTestSupport.startProviders();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            boolean loggedIn = false;
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                Intent next = await(activity, 3000);
                show(activity);
                if (activity instanceof MainActivity) {
                    // the other tabs of the main screen
                    ViewGroup bar = activity.findViewById(R.id.main_navigation_bar);
                    for (int i = 1; i < bar.getChildCount(); i++) {
                        bar.getChildAt(i).performClick();
                        await(activity, 1000);
                        show(activity);
                    }
                }
                if (next == null && activity instanceof NewLoginActivity && !account.isEmpty() && !loggedIn) {
                    NewLoginActivity login = (NewLoginActivity) activity;
                    // the server ID, picked on its selection screen (first row)
                    login.serviceId1Text.performClick();
                    Intent pick = await(login, 3000);
                    Activity select = Robolectric.buildActivity(
                            Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
                    ShadowLooper.idleMainLooper();
                    show(select);
                    ((ViewGroup) select.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
                    ShadowLooper.idleMainLooper();
                    if (register) {
                        login.findViewById(R.id.tab_register).performClick();
                        login.regAccountEdit.setText(account);
                        // the captcha stand-in passes, the backend sends a code (to its outbox)
                        login.regCountdown.performClick();
                        String code = null;
                        for (long end = System.currentTimeMillis() + 10000; code == null && System.currentTimeMillis() < end; ) {
                            await(activity, 100);
                            code = server.store.outbox.get(account);
                        }
                        login.regCodeEdit.setText(code);
                        login.regPwdEdit.setText(password);
                        login.agreeCheck.setChecked(true);
                        show(activity);
                        login.findViewById(R.id.btn_reg_submit).performClick();
                        for (long end = System.currentTimeMillis() + 10000; server.store.findUser(account) == null && System.currentTimeMillis() < end; ) {
                            await(activity, 100);
                        }
                        await(activity, 500);
                        show(activity);
                    }
                    login.findViewById(R.id.tab_login).performClick();
                    login.loginAccountEdit.setText(account);
                    login.loginPwdEdit.setText(password);
                    show(activity);
                    login.findViewById(R.id.btn_login_submit).performClick();
                    loggedIn = true;
                    next = await(activity, 15000);
                    if (next == null) {
                        show(activity);
                    }
                }
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the activity starts another one, or the time is up. */
    private static Intent await(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("== " + name);
        texts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (text.getTransformationMethod() instanceof PasswordTransformationMethod && text.getText().length() > 0) {
                shown = "******";
            }
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
