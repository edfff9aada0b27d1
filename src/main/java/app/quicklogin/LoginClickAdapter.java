/*
 * Implements the login-click listener with empty callbacks, so click start and completion events
 * are accepted and ignored.
 */
package app.quicklogin;

import android.content.Context;

import com.cmic.gen.sdk.view.GenLoginClickListener;

import org.json.JSONObject;

/**
 * 运营商一键登录SDK事件监听回调接口适配器
 */
public final class LoginClickAdapter implements GenLoginClickListener {
    /**
     * Both callbacks discard the context and the JSON payload and keep no state.
     */
    @Override
    public final void onLoginClickStart(Context context, JSONObject jsonObject) {
    }

    @Override
    public final void onLoginClickComplete(Context context, JSONObject jsonObject) {
    }
}
