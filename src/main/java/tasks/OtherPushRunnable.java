/*
 * Runs one of several unrelated jobs chosen by kind, using first and second as that job's two
 * inputs, cast to the types the chosen branch expects. Kind 0 completes a CompletedTask from a
 * Callable, 1 refreshes a server URL list adapter, and 2 turns a Mi push command result into a
 * feedback broadcast. Kinds 3 and 4 drive a MessengerIpcClient's connection and request timeouts.
 * Kind 5 and any other value cache a Huawei or Honor push token and broadcast it. The push
 * branches share the "tpush.vip.shareprefs" preferences and static cached fields on the receiver
 * classes, and they write preferences only when the value changes.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.connect.ApiException;
import app.dialog2.ServerUrlDialog2;
import app.ipc.ClientRunnable;
import app.ipc.MessengerIpcClient;
import app.ipc.MessengerRequest;
import app.messaging.CallbackHandler;
import com.huawei.android.hms.tpns.HWHmsMessageService;
import com.tencent.android.mipush.XMPushMessageReceiver;
import com.tencent.android.tpush.honor.HonorMessageService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class OtherPushRunnable implements Runnable {

    /**
     * Primary input; its runtime type depends on kind, e.g. a Callable for kind 0 or an IBinder
     * for kind 3.
     */
    public final Object first;

    /**
     * Secondary input; for kinds 0, 3 and 4 it is the object the job updates, a CompletedTask or a
     * MessengerIpcClient.
     */
    public final Object second;

    /**
     * Selects the branch in run; any value other than 0 through 5 falls to the Honor token branch.
     */
    public final int kind;

    /**
     * When the second argument's static type is Serializable, such as a String token or an
     * ArrayList, Java picks this constructor over the Object one because it is more specific.
     */
    public OtherPushRunnable(final Object first, final Serializable second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes its two values in the reverse order of the fields: the first parameter is stored in
     * second and the second in first, so callers must pass the secondary input first.
     */
    public OtherPushRunnable(final Object secondValue, final Object firstValue, final int kind) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    @Override
    public final void run() {
        int kind123 = this.kind;
        // Error code sent when no token is available; the Huawei and Honor branches replace it
        // with 0 only for a non-null token, and the Mi branch sets it to 0 before use.
        int kind3 = -1;
        switch (kind123) {
            // Swaps the dialog adapter's whole data list for the given ArrayList and asks the
            // adapter to redraw.
            case 1 -> {
                final var serverUrlAdapter = ((ServerUrlDialog2) this.first).adapter;
                serverUrlAdapter.datas = (ArrayList) this.second;
                serverUrlAdapter.notifyDataSetChanged();
            }

            case 2 -> {
                final var context23 = (Context) this.first;
                final var commandMessage = (MiPushCommandMessage) this.second;

                String action;
                // The plain TPush feedback action is the default and is replaced by the VIP action
                // only if XGVipPushService can be loaded, so the broadcast matches whichever
                // service is present.
                action = "com.tencent.android.tpush.action.FEEDBACK";
                try
                {
                    Class.forName("com.tencent.android.tpush.service.XGVipPushService");
                    action = "com.tencent.android.xg.vip.action.FEEDBACK";
                }
                catch (final ClassNotFoundException ex2) {
                    Log.w("TPush", "[OtherPush_XG_MI] find XGVipPushService error");
                }
                try
                {
                    final Intent intent5;
                    intent5 = new Intent(action);
                    final String command2;
                    command2 = commandMessage.getCommand();
                    Log.i("TPush", "[OtherPush_XG_MI] onCommandResult - command: " + command2 + ", result code: " + commandMessage.getResultCode());
                    final List arguments = commandMessage.getCommandArguments();

                    String str2 = null;
                    // The argument list may be null or short; the first entry becomes the
                    // registration id and the second is only logged, each left null when absent.
                    if (arguments != null && arguments.size() > 0 ) {
                        str2 = (String)arguments.get(0);
                    }

                    final var str3 = (arguments != null && arguments.size() > 1 ) ? (String)arguments.get(1) : null;
                    String s = "";

                    // 0 is the success code written to the intent below.
                    kind3 = 0;
                    // Only registration changes the token and the stored message; for every other
                    // command s stays empty, so the broadcast carries an empty token.
                    if ("register".equals(command2))
                    {
                        String a = "";
                        final long resultCode;
                        resultCode = commandMessage.getResultCode();
                        final StringBuilder sb;
                        sb = new StringBuilder();

                        // Default message for a failed registration, e.g. code 70000002 gives
                        // "errCode : 70000002, errMsg : unknown"; it is replaced below on success.
                        sb.append("errCode : ");
                        sb.append(resultCode);
                        sb.append(", errMsg : unknown");

                        a = sb.toString();
                        // On success the error code is 0 and the registration id from the first
                        // argument is kept as the token.
                        if (commandMessage.getResultCode() == 0L) {
                            intent5.putExtra("TPUSH.ERRORCODE", kind3);
                            Log.i("TPush", "[OtherPush_XG_MI] register success， regid is ：" + str2);
                            a = "errCode : 0, errMsg : success";
                        } else {
                            // Each listed failure code is copied into the intent as an int and
                            // logged with both arguments; any other code is copied the same way
                            // but logged with the reason instead.
                            if (commandMessage.getResultCode() == 70000002L)
                            {
                                intent5.putExtra("TPUSH.ERRORCODE", (int)commandMessage.getResultCode());
                                Log.i("TPush", "[OtherPush_XG_MI] register failed， arg1: " + str2 + "arg2:" + str3 + ",code :" + commandMessage.getResultCode());
                            }
                            else if (commandMessage.getResultCode() == 70000004L)
                            {
                                intent5.putExtra("TPUSH.ERRORCODE", (int)commandMessage.getResultCode());
                                Log.i("TPush", "[OtherPush_XG_MI] register failed， arg1: " + str2 + "arg2:" + str3 + ",code :" + commandMessage.getResultCode());
                            }
                            else if (commandMessage.getResultCode() == 70000003L)
                            {
                                intent5.putExtra("TPUSH.ERRORCODE", (int)commandMessage.getResultCode());
                                Log.i("TPush", "[OtherPush_XG_MI] register failed， arg1: " + str2 + "arg2:" + str3 + ",code :" + commandMessage.getResultCode());
                            }
                            else if (commandMessage.getResultCode() == 70000001L)
                            {
                                intent5.putExtra("TPUSH.ERRORCODE", (int)commandMessage.getResultCode());
                                Log.i("TPush", "[OtherPush_XG_MI] register failed， arg1: " + str2 + "arg2:" + str3 + ",code :" + commandMessage.getResultCode());
                            }
                            else
                            {
                                intent5.putExtra("TPUSH.ERRORCODE", (int)commandMessage.getResultCode());
                                Log.w("TPush", "[OtherPush_XG_MI] register failed, errorCode: " + commandMessage.getResultCode() + ", reason: " + commandMessage.getReason());
                            }
                            // A failed registration reports an empty token rather than whatever id
                            // came in the arguments.
                            str2 = "";
                        }

                        try {
                            final SharedPreferences sharedPreferences2;
                            sharedPreferences2 = context23.getApplicationContext().getSharedPreferences("tpush.vip.shareprefs", Context.MODE_PRIVATE);
                            final String a2;
                            a2 = XMPushMessageReceiver.a;

                            // Loads the cached message from preferences only if the static copy is
                            // null or empty, so after a process restart the last saved message is
                            // still there to compare against.
                            loadStored: {
                                if (a2 != null) {
                                    if (a2.length() > 0) {
                                        break loadStored;
                                    }
                                }
                                try {
                                    XMPushMessageReceiver.a = (sharedPreferences2.getString(XMPushMessageReceiver.a(), ""));
                                }
                                catch (final Throwable t) {
                                    Log.d("TPush", "[OtherPush_XG_MI] onCommandResult read returnMsg from sp error: " + t.getMessage());
                                }
                            }
                            // Writes the message to both the static field and preferences only
                            // when it differs, e.g. a second success with the same text causes no
                            // write.
                            if (a != null && !a.equals(XMPushMessageReceiver.a)) {
                                XMPushMessageReceiver.a = a;
                                final SharedPreferences.Editor edit2;
                                edit2 = sharedPreferences2.edit();
                                edit2.putString(XMPushMessageReceiver.a(), XMPushMessageReceiver.a);
                                edit2.apply();
                            }
                        }
                        catch (final Throwable t2) {
                            Log.w("TPush", "[OtherPush_XG_MI] onCommandResult save result errMsg error: " + t2.getMessage());
                        }
                        // On failure str2 was cleared above, so s holds the registration id only
                        // after a successful registration.
                        s = str2;
                    }
                    else if ("set-alias".equals(command2))
                    {
                        commandMessage.getResultCode();
                    }
                    else if ("unset-alias".equals(command2))
                    {
                        commandMessage.getResultCode();
                    }
                    else if ("subscribe-topic".equals(command2))
                    {
                        commandMessage.getResultCode();
                    }
                    else if ("unsubscibe-topic".equals(command2))
                    {
                        commandMessage.getResultCode();
                    }
                    else if ("accept-time".equals(command2))
                    {
                        commandMessage.getResultCode();
                    }
                    // Channel 103 marks this feedback as coming from the Mi path, and setPackage
                    // limits the broadcast to this app's own package.
                    intent5.putExtra("other_push_token", s);
                    intent5.putExtra("TPUSH.FEEDBACK", 1);
                    intent5.putExtra("PUSH.CHANNEL", 103);
                    intent5.putExtra("pushChannel", 103);
                    intent5.setPackage(context23.getPackageName());
                    context23.sendBroadcast(intent5);

                    // Returning here skips the catch log; any throwable while building or sending
                    // the broadcast is logged and dropped instead of leaving run.
                    return;
                } catch (final Throwable t3) {
                    Log.w("TPush", "[OtherPush_XG_MI] onCommandResult ", t3);
                }

            }

            // Runs the Callable on the current thread and settles the task with its value.
            // Exceptions are stored directly, while other throwables such as Errors are wrapped in
            // a RuntimeException, so the task always receives an Exception.
            case 0 -> {
                final var completedTask = (CompletedTask) this.second;
                try {
                    completedTask.setResult(((Callable)this.first).call());
                }
                catch (final Exception t) {
                    completedTask.setException(t);
                }
                catch (final Throwable t2) {
                    completedTask.setException( (new RuntimeException(t2)));
                }
            }

            // Handles a service connection result under the client's monitor: a null binder fails
            // the client, otherwise a CallbackHandler is built around the binder.
            case 3 -> {
                final var messengerIpcClient2 = (MessengerIpcClient) this.second;
                final var binder = (IBinder) this.first;
                synchronized (messengerIpcClient2) {
                    if (binder == null) {
                        messengerIpcClient2.fail("Null service connection");
                    } else {
                        try {
                            messengerIpcClient2.handler = new CallbackHandler(binder);
                        } catch (final RemoteException ex) {
                            // If building the handler throws, the client is failed, its state is
                            // left unchanged and no follow-up runnable is queued.
                            messengerIpcClient2.fail(ex.getMessage());
                            return;
                        }
                        // State 2 is set before ClientRunnable kind 1 is queued on the owner's
                        // executor, both while the client's lock is still held.
                        messengerIpcClient2.state = 2;
                        ((ScheduledExecutorService) messengerIpcClient2.owner.executor).execute(new ClientRunnable(messengerIpcClient2, 1));
                    }
                }
            }

            // Timeout job for one request: it acts only if the request's id is still in the
            // client's requests map, so a request already answered and removed is left alone.
            case 4 -> {
                final var messengerIpcClient = (MessengerIpcClient) this.second;
                final int requestId = ((MessengerRequest) this.first).requestId;
                synchronized (messengerIpcClient) {
                    final var messengerRequest = messengerIpcClient.requests.get(requestId);
                    if (messengerRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        // Removal comes before failing the request, and onRequestRemoved is called
                        // last, all under the client's lock.
                        messengerIpcClient.requests.remove(requestId);
                        messengerRequest.fail(new ApiException("Timed out waiting for response", null));
                        messengerIpcClient.onRequestRemoved();
                    }
                }
            }

            // Huawei token path: a non-empty token is saved, while a null or empty one skips
            // saving but is still broadcast.
            case 5 -> {
                final var context22 = (HWHmsMessageService) this.first;
                final var arg = (String) this.second;
                //保存上报的token
                if (arg != null && arg.length() != 0) {
                    try {
                        final var sharedPreferences = context22.getApplicationContext().getSharedPreferences("tpush.vip.shareprefs", Context.MODE_PRIVATE);
                        final var savedToken = HWHmsMessageService.b;
                        // The static cache is filled from preferences only when it is empty and
                        // then compared with the new token, so preferences are written only when
                        // the token changes.
                        if (savedToken == null || savedToken.length() <= 0) {
                            HWHmsMessageService.b = (sharedPreferences.getString(HWHmsMessageService.c(), ""));
                        }

                        if (!arg.equals(HWHmsMessageService.b)) {
                            HWHmsMessageService.b = arg;
                            final var edit = sharedPreferences.edit();
                            edit.putString(HWHmsMessageService.c(), arg);
                            edit.apply();
                        }

                    } catch (final Throwable t) {
                        Log.e("TPush", "[XG_HWPUSH_V3] otherpush huawei save newToken error: " + t.getMessage());
                    }
                }

                // Same action choice as the Mi branch, except that the plain action is set in the
                // catch instead of as a default.
                String s;
                try {
                    Class.forName("com.tencent.android.tpush.service.XGVipPushService");
                    s = "com.tencent.android.xg.vip.action.FEEDBACK";
                } catch (final ClassNotFoundException notFound) {
                    s = "com.tencent.android.tpush.action.FEEDBACK";
                    Log.w("TPush", "[XG_HWPUSH_V3] onNewToken:" + notFound.getMessage());
                }

                try {
                    final Intent intent = new Intent(s);
                    // A null token keeps error code -1; any non-null token, even an empty one,
                    // reports 0.
                    if (arg != null) {
                        kind3 = 0;
                    }
                    intent.putExtra("TPUSH.ERRORCODE", kind3);
                    intent.putExtra("other_push_token", arg);
                    intent.putExtra("TPUSH.FEEDBACK", 1);
                    // Channel 102 marks the Huawei source, and the broadcast goes through the
                    // application context to this app's package.
                    intent.putExtra("PUSH.CHANNEL", 102);
                    intent.setPackage(context22.getApplicationContext().getPackageName());
                    context22.getApplicationContext().sendBroadcast(intent);
                } catch (final Throwable t2) {
                    Log.w("TPush", "[XG_HWPUSH_V3] onNewToken:" + t2.getMessage());
                }
            }

            // Honor token path, taken for every kind not matched above; it mirrors kind 5 with its
            // own static cache and preference key, and sends channel 107.
            default -> {
                final var context3 = (HonorMessageService) this.first;
                final var arg2 = (String) this.second;
                if (arg2 != null && arg2.length() != 0) {
                    try {
                        final var sharedPreferences2 = context3.getApplicationContext().getSharedPreferences("tpush.vip.shareprefs", Context.MODE_PRIVATE);
                        final var savedToken2 = HonorMessageService.c;
                        if (savedToken2 == null || savedToken2.length() <= 0) {
                            HonorMessageService.c = (sharedPreferences2.getString(HonorMessageService.a(), ""));
                        }

                        if (!arg2.equals(HonorMessageService.c)) {
                            HonorMessageService.c = arg2;
                            final var edit2 = sharedPreferences2.edit();
                            edit2.putString(HonorMessageService.a(), arg2);
                            edit2.apply();
                        }
                    } catch (final Throwable t3) {
                        Log.e("TPush", "[OtherPush_XG_Honor] otherpush honor save newToken error: " + t3.getMessage());
                    }
                }

                String s2;
                try {
                    Class.forName("com.tencent.android.tpush.service.XGVipPushService");
                    s2 = "com.tencent.android.xg.vip.action.FEEDBACK";
                } catch (final ClassNotFoundException notFound2) {
                    s2 = "com.tencent.android.tpush.action.FEEDBACK";
                    Log.w("TPush", "[OtherPush_XG_Honor] onNewToken:" + notFound2.getMessage());
                }

                try {
                    final Intent intent2 = new Intent(s2);
                    // As in kind 5, a null token sends error code -1 with a null token extra,
                    // while "abc" sends 0 with "abc".
                    if (arg2 != null) {
                        kind3 = 0;
                    }

                    intent2.putExtra("TPUSH.ERRORCODE", kind3);
                    intent2.putExtra("other_push_token", arg2);
                    intent2.putExtra("TPUSH.FEEDBACK", 1);
                    intent2.putExtra("PUSH.CHANNEL", 107);
                    intent2.setPackage(context3.getApplicationContext().getPackageName());
                    context3.getApplicationContext().sendBroadcast(intent2);
                } catch (final Throwable t4) {
                    Log.w("TPush", "[OtherPush_XG_Honor] onNewToken:" + t4.getMessage());
                }
            }

        }
    }
}
