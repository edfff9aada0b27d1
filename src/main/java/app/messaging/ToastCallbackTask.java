/*
 * A TimerTask that, when it fires, sends a "callback" PushPayload carrying the original clientId
 * and the parameter toastCallBack="true". The payload goes through the owner's primary slot, which
 * must be an ActionCallback.
 */
package app.messaging;

import app.callbacks.ActionCallback;
import app.push.PushPayload;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToastCallbackTask extends TimerTask {
    public final CallbackHandler owner;
    public final PushPayload callback;

    public ToastCallbackTask(final CallbackHandler owner, final PushPayload callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final JSONObject param = new JSONObject();

        try {
            // Putting a String value under a non-null key does not make JSONObject throw, so the
            // empty catch only satisfies the checked exception.
            param.put("toastCallBack", "true");
        } catch (final JSONException ignored) {
        }

        final PushPayload payload = new PushPayload("callback");
        payload.clientId = this.callback.clientId;
        payload.param = param;
        ((ActionCallback) this.owner.primary).evaluateJs(payload);
    }
}
