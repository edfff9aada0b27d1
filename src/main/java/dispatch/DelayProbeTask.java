package dispatch;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.AccountScreenCallback;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.NetworkUtils;
import com.chen.database.dao.UserDao;
import com.calviro.im.login.newui.ServerUrlListActivityNew;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.solrinex.DelayDoneCallback;
import dao.DaoHolder;

/**
 * Deferred work of the account and server-line screens, picked by kind: 0 loads the saved
 * accounts, 19 paints the login brand name, 20 shows a server-line list, 23 probes one line.
 */
public final class DelayProbeTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelayProbeTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                List users = ((UserDao) ((DaoHolder) first).dao).getAllUsers();
                ((AccountScreenCallback) second).onUsersLoaded(users);
                return;
            }
            case 19: {
                // Runs after layout, when the text width is known.
                TextView brandName = (TextView) second;
                float width = brandName.getPaint().measureText(brandName.getText().toString());
                brandName.getPaint().setShader(new LinearGradient(0, 0, width, 0,
                        ContextCompat.getColor(brandName.getContext(), R.color.auth_accent),
                        ContextCompat.getColor(brandName.getContext(), R.color.newui_accent),
                        Shader.TileMode.CLAMP));
                brandName.invalidate();
                return;
            }
            case 20: {
                ServerUrlListActivityNew activity = (ServerUrlListActivityNew) first;
                activity.adapter.urls = (ArrayList) second;
                activity.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                ServerUrlBean server = (ServerUrlBean) first;
                DelayDoneCallback callback = new DelayDoneCallback(server, (CountDownLatch) second);
                try {
                    NetworkUtils.getNetworkDelay(server.url, callback);
                } catch (Throwable failed) {
                    // The probe itself failed (getNetworkDelay reports only Exceptions): count it
                    // as unreachable, so the thread waiting on the latch is not left waiting.
                    if (server.delay != -1) {
                        callback.getDelayDone(-1);
                    }
                }
            }
        }
    }
}
