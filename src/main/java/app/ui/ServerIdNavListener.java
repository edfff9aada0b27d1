/*
 * Click handler that opens a server-id add screen by mode: mode 2 starts ServerIdAddActivityNew
 * and mode 3 starts ServerIdAddActivity, while modes 0, 1 and any other value do nothing. Both
 * launches use the clicked view's context, add FLAG_ACTIVITY_NEW_TASK and put a null
 * KEY_SERVER_ID_BEAN extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calviro.im.login.newui.ServerIdAddActivityNew;
import com.calviro.im.login.serverid.ServerIdAddActivity;

import java.io.Serializable;

public final class ServerIdNavListener implements android.view.View.OnClickListener {
    public final int mode;

    public ServerIdNavListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
                break;
            case 2:
                Context serverCtx = view.getContext();
                int defaultValue = ServerIdAddActivityNew.defaultValue;
                Intent serverIntent = new Intent(serverCtx, ServerIdAddActivityNew.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an
                // Activity, and the view's context may not be one.
                serverIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Serializable serverIdBean = null;
                // Typing the null as Serializable selects the putExtra(String, Serializable)
                // overload, so the key is present with a null value.
                serverIntent.putExtra("KEY_SERVER_ID_BEAN", serverIdBean);
                serverCtx.startActivity(serverIntent);
                break;
            case 3:
                Context newAddCtx = view.getContext();
                int ADD_DEFAULT_VALUE = ServerIdAddActivity.DEFAULT_VALUE;
                Intent newAddIntent = new Intent(newAddCtx, ServerIdAddActivity.class);
                newAddIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Serializable defaultBean = null;
                newAddIntent.putExtra("KEY_SERVER_ID_BEAN", defaultBean);
                newAddCtx.startActivity(newAddIntent);
                break;
            default:
                break;
        }
    }

    private final void ignoreClick(View view) {
    }

    private final void skipClick(View view) {
    }

    private final void noopClick(View view) {
    }

    private final void idleClick(View view) {
    }

    private final void passClick(View view) {
    }

    private final void dropClick(View view) {
    }
}
