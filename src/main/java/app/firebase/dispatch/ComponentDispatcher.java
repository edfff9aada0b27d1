/*
 * Acts as several unrelated callbacks in one class, with the int kind chosen at construction
 * selecting the branch that apply2, createComponent and onItemClick take. As a task continuation
 * it unwraps a completed task's Bundle into a registration token or an IOException. As a cursor
 * mapper it turns rows into EventRecord objects. As a component factory it builds registrar
 * components or executors from a LoginUiBridge, and as a list click listener it opens a profile or
 * a group chat. Its only state is kind.
 */
package app.firebase.dispatch;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.o_2;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.GroupListNewUIActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.TUIContactNewUIFragment;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.ContactNewUIListView;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.component.ImagePreviewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import app.core2.LoginUiBridge;
import app.eventstore.RecordMapper;
import app.model.ColumnType;
import executors.ExecutorHolder;
import app.priority.PriorityMapping;
import app.push.dispatch.CallbackDispatcher;
import app.push.dispatch.ComponentFactory;
import app.push.dispatch.DependencyMarker;
import records.EventRecord;
import tasks.BaseTask;
import tasks.CompletedTask;
import tasks.TaskException;
import tasks.ThrowingFunction;

public final class ComponentDispatcher implements ThrowingFunction, ResultMapper, ContactNewUIListView.OnItemClickListener, OnApplyWindowInsetsListener, RecordMapper, app.schedule.ScheduleCallback {
    /**
     * Selects the branch: apply2 (1 returns a constant), createComponent (9 to 15, 3, or default)
     * and onItemClick (6 or any other); apply and onApplyWindowInsets ignore it.
     */
    public final int kind;

    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Always sets kind 4, which takes the default branch everywhere: task unwrapping in apply2,
     * ComponentFactory creation in createComponent, and the friend profile in onItemClick.
     */
    public ComponentDispatcher(o_2 owner) {
        this.kind = 4;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Insets handling is handed unchanged to the preview activity's static helper, and its
        // result is returned as is.
        return ImagePreviewActivity.b(view, windowInsetsCompat);
    }

    @Override
    public final Object apply2(BaseTask task) throws IOException {
        // Kind 1 returns the boxed constant 403 without reading the task; every other kind expects
        // a CompletedTask.
        switch (this.kind) {
            case 1:
                return 403;
            default: {
                CompletedTask completedTask = (CompletedTask) task;
                Object result;
                // State is read under the task's lock so complete, canceled, exception and result
                // form one snapshot; checks run in order: incomplete, canceled, failure, then
                // result.
                synchronized (completedTask.lock) {
                    if (!completedTask.complete) {
                        throw new IllegalStateException("Task is not yet complete");
                    }
                    if (completedTask.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // An IOException failure is rethrown as the same object so callers see the
                    // original I/O error; any other exception is wrapped in TaskException.
                    if (IOException.class.isInstance(completedTask.exception)) {
                        throw IOException.class.cast(completedTask.exception);
                    }
                    Exception exception = completedTask.exception;
                    if (exception != null) {
                        throw new TaskException(exception);
                    }
                    result = completedTask.result;
                }
                // The result bundle carries either a token, an unregistration marker or an error code.
                Bundle bundle = (Bundle) result;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String token = bundle.getString("registration_id");
                // registration_id wins; if it is absent, the unregistered value is returned
                // instead, so both registration and unregistration yield a non-null string.
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        // RST maps to INSTANCE_ID_RESET; any other error string becomes the
                        // message verbatim, e.g. error=TIMEOUT throws IOException("TIMEOUT").
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // A bundle with none of the three keys is logged with a stack trace and
                        // reported as SERVICE_NOT_AVAILABLE.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // Columns are read by position: 1 is the required backend name, 2 an int mapped through
        // PriorityMapping, 3 optional Base64 extras; column 0 is not read. An empty cursor yields
        // an empty list, and the cursor is not closed here.
        Cursor cursor = (Cursor) object;
        ArrayList<EventRecord> arrayList = new ArrayList<EventRecord>();
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(1);
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            ColumnType eventType = PriorityMapping.fromValue(cursor.getInt(2));
            String encodedExtras = cursor.getString(3);
            // Flag 0 is Base64.DEFAULT; a null column stays null rather than becoming an empty
            // array.
            byte[] extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
            arrayList.add(new EventRecord(backendName, extras, eventType));
        }
        return arrayList;
    }

    @Override
    public final Object createComponent(LoginUiBridge loginUiBridge) {
        // Kinds 9, 10 and 11 return ExecutorsRegistrar.a, .c and .b cast to
        // ScheduledExecutorService; 12 returns ExecutorHolder.INSTANCE; 13 and 15 delegate to
        // registrar helpers; 3 leaves the switch for the messaging registrar; any other kind
        // builds a ComponentFactory.
        switch (this.kind) {
            default: {
                // Collects every DependencyMarker binding under the default-qualified key, since
                // DependencyKey.of pairs the class with CrashDataManager.
                Set set = loginUiBridge.getSetForKey(DependencyKey.of(DependencyMarker.class));
                // Lazy creation with a second read inside the class lock, so two racing threads do
                // not each install a CallbackDispatcher and every ComponentFactory gets the shared
                // instance.
                CallbackDispatcher dispatcher = CallbackDispatcher.instance;
                if (dispatcher == null) {
                    synchronized (CallbackDispatcher.class) {
                        dispatcher = CallbackDispatcher.instance;
                        if (dispatcher == null) {
                            dispatcher = new CallbackDispatcher(0);
                            CallbackDispatcher.instance = dispatcher;
                        }
                    }
                }
                return new ComponentFactory(set, dispatcher);
            }
            case 15: {
                return FirebaseInstallationsRegistrar.a(loginUiBridge);
            }
            case 13: {
                return TransportRegistrar.a(loginUiBridge);
            }
            case 12: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return ExecutorHolder.INSTANCE;
            }
            case 11: {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            case 10: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 9: {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 3: 
        }
        return FirebaseMessagingRegistrar.a(loginUiBridge);
    }

    @Override
    public void onItemClick(int position, ContactItemBean contactItemBean) {
        // Kind 6 leaves the switch and opens a group chat for the clicked item; any other kind
        // opens the friend profile.
        switch (this.kind) {
            default: {
                TUIContactNewUIFragment.openFriendProfile(position, contactItemBean);
                return;
            }
            case 6: 
        }
        GroupListNewUIActivity.openGroupChat(position, contactItemBean);
    }
}
