/*
 * Runs one deferred action chosen by an integer kind, using three untyped slots whose real types
 * depend on that kind. Kinds 0 through 8 cover these actions: looking up a user and reporting it
 * to a listener, forwarding database query interceptor calls, handling a messaging intent and
 * completing a task, delivering quick-login token and phone-number results, probing a server URL's
 * network delay for one of two adapters, and handing a transport event to its backend and event
 * store. Any other kind runs the trailing load-state adapter step. Construction only stores the
 * values, and all work happens in run(), on whatever thread executes the task.
 */
package dispatch;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.QueryInterceptors;

import app.serverurl.AdapterCallback;
import app.adapter.AdapterDelayCallback;
import app.backend.BackendResponder;
import dao.DaoHolder;
import app.event.EventContext;
import app.event.EventRecord;
import app.eventstore.ListenerRegistry;
import app.login.listeners.DelayCallback;
import app.login.listeners.DelayResultCallback;
import app.push.ErrorCodes;
import app.query.SupportQuery;
import app.schedule.ScheduleCallback;
import app.transport.TransportBackend;
import app.transport.TransportRuntime;

import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.NetworkUtils;
import com.chen.database.dao.UserDao;
import com.chen.database.entity.User;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.m;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.calviro.im.login.newui.ServerUrlAdapterNew;
import com.calviro.im.login.serverurl.ServerUrlAdapter;

import java.util.logging.Logger;

import tasks.TaskCompletionSource;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}, on the
 * objects it was created with.
 */
public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run(); values outside 0 to 8 fall through to the default branch rather
     * than failing.
     */
    public final int kind;
    /**
     * The three slots are cast in run() to types that depend on kind, so a value of the wrong type
     * for its kind fails with ClassCastException only when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Note the argument order: kind sits third, between second and third.
     */
    public DispatchTask(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                UserCallback listener = (UserCallback) third;
                // The lookup runs even when the listener is null; whatever the DAO returns is
                // passed on unchanged.
                User user =
                        ((UserDao) ((DaoHolder) first).dao)
                                .findUserByLoginPassword((String) second);
                if (listener != null) {
                    listener.onResult(user);
                }
                break;
            case 1:
                QueryInterceptors.g(
                        first, (String) second, (Object[]) third);
                break;
            case 2:
                QueryInterceptors.d(
                        first, (String) second, (SupportQuery) third);
                break;
            case 3:
                EnhancedIntentService service = (EnhancedIntentService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource completionSource = (TaskCompletionSource) third;
                int i = EnhancedIntentService.a;
                // getClass() on the service throws NullPointerException before the intent is
                // handled if the first slot is null.
                service.getClass();
                // The finally block completes the task source with a null result even when
                // handleIntent throws, so anything waiting on it is released; the exception still
                // leaves run().
                try {
                    service.handleIntent(intent);
                } finally {
                    completionSource.setResult(null);
                }
                break;
            case 4:
                QuickLoginTokenListener tokenListener = (QuickLoginTokenListener) first;
                String token = (String) second;
                JSONObject object = (JSONObject) third;
                if (tokenListener != null) {
                    // The JSON object is serialized and passed through ErrorCodes.encode before
                    // delivery; it is only touched when a listener exists.
                    tokenListener.onGetTokenSuccess(token, ErrorCodes.encode(object.toString()));
                }
                break;
            case 5:
                QuickLoginPreMobileListener mobileListener =
                        (QuickLoginPreMobileListener) first;
                String token2 = (String) second;
                String number = (String) third;
                if (mobileListener != null) {
                    // A null or empty number is replaced with a fixed fallback message, so the
                    // listener receives a non-empty string either way.
                    mobileListener.onGetMobileNumberSuccess(
                            token2,
                            TextUtils.isEmpty(number) ? "联通无法直接获取掩码" : number);
                }
                break;
            case 6:
                ServerUrlAdapterNew adapterNew = (ServerUrlAdapterNew) first;
                // Measures delay to the bean's URL; the result reaches the adapter through a
                // DelayCallback that also carries the result callback from the third slot.
                NetworkUtils.getNetworkDelay(
                        ((ServerUrlBean) second).url,
                        new DelayCallback(adapterNew, (DelayResultCallback) third));
                break;
            case 7:
                TransportRuntime runtime = (TransportRuntime) first;
                EventRecord eventRecord = (EventRecord) second;
                // Read before the try block, so a null event record throws out of run() instead of
                // being logged.
                String backendName = eventRecord.backendName;
                EventContext eventContext = (EventContext) third;
                runtime.getClass();
                Logger logger = TransportRuntime.LOGGER;
                try {
                    // Backends are looked up by the name carried on the event record.
                    TransportBackend backend = runtime.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message =
                                "Transport backend '" + backendName + "' is not registered";
                        // An unregistered backend name only produces a warning; the event is not
                        // scheduled.
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend prepares the context first, and only then is the prepared
                        // context handed, with the runtime and record, to the event store's
                        // execute.
                        EventContext preparedData = ((BackendResponder) backend).prepare(eventContext);
                        ((ListenerRegistry) runtime.eventStore).execute(
                                new m(runtime, eventRecord, 3, preparedData));
                    }
                } catch (Exception e) {
                    // Any exception from lookup, preparation or execution is logged with its
                    // message and swallowed, so run() returns normally.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                break;
            case 8:
                ServerUrlAdapter adapter = (ServerUrlAdapter) first;
                ServerUrlBean serverUrlBean = (ServerUrlBean) second;
                AdapterCallback adapterCallback = (AdapterCallback) third;
                // Same delay probe as kind 6, but for the other adapter type, with its result
                // wrapped in an AdapterDelayCallback.
                NetworkUtils.getNetworkDelay(
                        serverUrlBean.url,
                        new AdapterDelayCallback(adapter, adapterCallback));
                break;
            default:
                // Every kind not handled above ends here, so the slots must then hold a layout
                // manager, the load-state adapter and the recycler view.
                TrailingLoadStateAdapter.a(
                        (RecyclerView.LayoutManager) first,
                        (TrailingLoadStateAdapter) second,
                        (RecyclerView) third);
                break;
        }
    }

    /**
     * Fixes kind at 7, so run() takes the transport-scheduling branch with these three values.
     */
    public DispatchTask(
            TransportRuntime first, EventRecord second, ScheduleCallback callback, EventContext third) {
        this.kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
