/*
 * Handler that, on message 1, asks the listener for the availability status against
 * ServicesVersion.VERSION_CODE. Only for the four listed status values does it show an error
 * notification, attaching a pending intent when a resolution intent exists. Any other message code
 * logs a warning.
 */
package app.certs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.click.ActivityHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows the error notification when the availability check reports a resolvable problem.
 */
public final class ErrorNotificationHandler extends ActivityHandler {
    public final Context appContext;
    public final ActivityClickListener availability;

    public ErrorNotificationHandler(ActivityClickListener context2, Context context) {
        // Uses the creating thread's looper, or the main looper when that thread has none, so
        // construction also works on a plain worker thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 3);
        this.availability = context2;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            int status = this.availability.getAvailabilityStatus(this.appContext, ServicesVersion.VERSION_CODE);
            AtomicBoolean atomicBoolean = ServicesState.FLAG;
            // Any other status returns without showing anything.
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                ActivityClickListener context2 = this.availability;
                Context context = this.appContext;
                Intent intent = context2.getErrorResolutionIntent(status, "n", context);
                // With no resolution intent, the notification gets a null pending intent.
                PendingIntent activity = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
                context2.showErrorNotification(context, status, activity);
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder(50);
        sb.append("Don't know how to handle this message: ");
        sb.append(i);
        Log.w("GoogleApiAvailability", sb.toString());
    }
}
