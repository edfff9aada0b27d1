/*
 * One class serves several unrelated callback roles, and each role gives its own meaning to the
 * three Object slots primary, secondary and target, and to the mode where it has branches. As a
 * V2TIMValueCallback it pages through a filtered conversation list, gathers the results into
 * MainActivity's conversation map, and then hands the map to a ConversationCallback. As a
 * PwdInputCallback it turns an entered payment password into a red packet request or a CNY
 * purchase request. It also encodes messages through a per-class encoder table, builds and
 * dispatches FCM client event logs, creates TaskFactory instances, and clears a TaskCache entry
 * when a task completes.
 */
package app.click;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog3.NetUtil;
import app.firebase.dispatch.ComponentDispatcher;
import app.session.CallbackDispatcher;
import app.solrinex.TuiLog;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.google.firebase.messaging.o_2;
import com.google.firebase.messaging.r_2;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.transaction.BuyCnyActivity;
import com.calviro.im.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import app.main.actions.ConversationCallback;
import dispatch.DispatchTask;
import encoders.MissingEncoderException;
import encoders.TypeEncoder;
import encoders.ValueEncoder;
import app.model.ColumnType;
import events.EventEncoding;
import events.EventLog;
import factory.InstanceFactory;
import holder.ValueHolder;
import inject.InstanceProvider;
import message.EventMessage;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;
import protobuf.ProtobufEncoderContext;
import runtime.ExecutorScheduler;
import runtime.RuntimeHolder;
import app.scheduler.SchedulerConfig;
import store.EventStore;
import taskcache.TaskCache;
import tasks.BaseTask;
import tasks.ContinuationListener;
import transport.CrashRecord;
import transport.EventPayload;
import app.event.EventRecord;
import transport.PendingEvent;
import workers.TaskFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class MultiCallback implements PwdInputCallback, InstanceFactory, V2TIMValueCallback, ContinuationListener {
    /**
     * Chooses the branch in onPasswordComplete. The other methods read only the three slots, whose
     * types depend on which role created this instance.
     */
    public final int mode;

    public final Object primary;
    public final Object secondary;
    public final Object target;

    /**
     * The activity goes into target, where onSuccess and onPasswordComplete cast it back to their
     * screen type.
     */
    public MultiCallback(AppCompatActivity activity, Object primary, Object secondary, int mode) {
        super();
        this.mode = mode;
        this.target = activity;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiCallback(Object primary, Object secondary, int mode, Object target) {
        super();
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.target = target;
    }

    /**
     * Event-logging role with the mode fixed at 3. sendLog reads the event, the encoding and the
     * crash record from the three slots.
     */
    public MultiCallback(EventRecord event, EventEncoding encoding, ComponentDispatcher dispatcher, CrashRecord record) {
        super();
        this.mode = 3;
        this.primary = event;
        this.secondary = encoding;
        this.target = record;
    }

    /**
     * Starts with empty collections in all three slots and mode 5.
     */
    public MultiCallback() {
        super();
        this.mode = 5;
        this.primary = new LinkedList();
        this.secondary = new HashMap();
        this.target = new LinkedList();
    }

    public void encode(Object o, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap objectEncoders = (HashMap) this.primary;
        // The context is built before the lookup and passed to the encoder, which writes through
        // it into the stream.
        ProtobufEncoderContext context = new ProtobufEncoderContext(byteArrayOutputStream, objectEncoders, (HashMap) this.secondary, (TypeEncoder) this.target);
        // Lookup is by exact runtime class, so a subclass with no entry of its own fails with
        // MissingEncoderException instead of using its parent's encoder.
        ValueEncoder encoder = (TypeEncoder) objectEncoders.get(o.getClass());
        if (encoder == null) {
            throw new MissingEncoderException("No encoder for " + String.valueOf(o.getClass()));
        }

        encoder.encode(o, context);
    }

    @Override
    public void onError(int error, String extMsg) {
        final WeakReference activity = MainActivity.activityRef;
        // The error is logged with a converted description, then passed unchanged to the waiting
        // ConversationCallback.
        TuiLog.e("MainActivity", "getMarkUnreadConversationList error:" + error + ", desc:" + ErrorMessageConverter.convertIMError(error, extMsg));
        ((ConversationCallback) this.secondary).onError(error, extMsg);
    }

    @Override
    public void onSuccess(Object result) {
        final V2TIMConversationResult v2TIMConversationResult = (V2TIMConversationResult)result;
        MainActivity activity = (MainActivity) this.target;
        // Results go straight into the activity's own map, so entries from earlier pages stay and
        // a repeated conversation ID overwrites its older entry.
        final HashMap conversationMap = activity.conversationMap;
        List conversationList = v2TIMConversationResult.getConversationList();
        Iterator iterator = conversationList.iterator();
        while(true) {
            final V2TIMConversation v2TIMConversation;
            if(!iterator.hasNext()) {
                if(!v2TIMConversationResult.isFinished()) {
                    // fetch the next page with the same filter and collect into the same map
                    final V2TIMConversationListFilter filter = (V2TIMConversationListFilter) this.primary;
                    long nextSeq = v2TIMConversationResult.getNextSeq();
                    final WeakReference activityRef = MainActivity.activityRef;
                    // Each further page, 100 conversations at a time from nextSeq, gets a fresh
                    // mode 7 callback carrying the same activity, filter and callback. The loop
                    // ends only when the service reports the list finished.
                    V2TIMManager.getConversationManager().getConversationListByFilter(filter, nextSeq, 100, new MultiCallback(activity, filter, (ConversationCallback) this.secondary, 7));
                } else {
                    final ConversationCallback callback = (ConversationCallback) this.secondary;
                    // The callback fires once, with the whole accumulated map, after the last
                    // page.
                    callback.onSuccess(conversationMap);
                }
                return;
            } else {
                v2TIMConversation = (V2TIMConversation) iterator.next();
                final String key = v2TIMConversation.getConversationID();
                conversationMap.put(key, v2TIMConversation);
            }
        }
    }

    @Override
    public void onPasswordComplete(String result) {
        switch(this.mode) {
            case 0:
                ((PayPasswordDialog) primary).dismiss();
                SendRedPackageActivity redPackageActivity = (SendRedPackageActivity) target;
                String packetOrderNo = (String) secondary;
                int sendFlag = SendRedPackageActivity.DEFAULT_FLAG;
                BaseRequestBean sendBean = new BaseRequestBean();
                // The request pairs the order number from secondary with the password and the
                // activity's sender, target, memo and amount. The count is fixed at 1 for a
                // one-to-one packet.
                sendBean.addParams("packetOrderNo", packetOrderNo);
                sendBean.addParams("payPassword", result);
                sendBean.addParams("fromUserAccid", redPackageActivity.textDefault);
                sendBean.addParams("targetAccid", redPackageActivity.targetId);
                sendBean.addParams("msg", redPackageActivity.memoDefault);
                sendBean.addParams("fromeUserName", redPackageActivity.otherDefault);
                sendBean.addParams("packetAmount", Float.valueOf(redPackageActivity.amount));
                sendBean.addParams("packetCount", Integer.valueOf(1));
                sendBean.addParams("packetType", "ONE_TO_ONE");
                sendBean.addParams("type", "17");
                NetUtil.showProgressDialog(redPackageActivity, "", false);
                HttpClient.confirmSendRed(sendBean, new CallbackDispatcher(redPackageActivity, 1), 1);
                break;
            default:
                ((PayPasswordDialog) this.primary).dismiss();
                BuyCnyActivity buyCnyActivity = (BuyCnyActivity) this.target;
                // Here secondary holds the balance text, which is sent with the order id and the
                // password.
                String balance = (String) this.secondary;
                int buyFlag = BuyCnyActivity.DEFAULT_FLAG;
                NetUtil.showProgressDialog(buyCnyActivity, "", true);
                BaseRequestBean buyBean = new BaseRequestBean();
                buyBean.addParams("balance", balance);
                buyBean.addParams("id", Integer.valueOf(buyCnyActivity.orderBean.getId()));
                buyBean.addParams("password", result);
                HttpClient.buyCny(buyBean, new app.push.dispatch.CallbackDispatcher(buyCnyActivity, 4), 10003);
        }
    }


    public void sendLog(EventLog log) {
        final ComponentDispatcher component = new ComponentDispatcher(14);
        final CrashRecord record = (CrashRecord) this.target;
        final EventRecord from = (EventRecord) this.primary;
        final EventEncoding encoding = (EventEncoding) this.secondary;
        final RuntimeHolder runtime = record.runtime;
        final String backendName = from.backendName;
        // A missing backend name aborts before anything is built or queued.
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        final EventRecord eventRecord = new EventRecord(backendName, from.payload, ColumnType.DEFAULT);
        final o_2 builder = new o_2();
        final HashMap extras = new HashMap();
        builder.f = extras;
        // The event is stamped with both the wall clock and the uptime clock from the crash
        // record.
        builder.d = record.wallClock.now();
        builder.e = record.uptimeClock.now();
        builder.a = "FCM_CLIENT_EVENT_LOGGING";
        final EventMessage message = log.message;
        // The message body is serialized by the shared encoder instance held in r_2.a, using this
        // class's encode method.
        final MultiCallback messageEncoder = r_2.a;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            messageEncoder.encode(message, stream);
        } catch (IOException e) {
            // encoding failures leave whatever was written so far as the payload
        }

        byte[] bytes = stream.toByteArray();
        // The resulting bytes are wrapped with the encoding from secondary to form the event
        // payload.
        builder.c = new EventPayload(encoding, bytes);
        builder.b = null;
        PendingEvent event = builder.b();
        // Dispatch is asynchronous. The runtime must be an ExecutorScheduler, and the DispatchTask
        // is queued on its executor, so sendLog returns without waiting.
        ExecutorScheduler scheduler = (ExecutorScheduler)runtime;
        DispatchTask task = new DispatchTask(scheduler, eventRecord, component, event);
        scheduler.executor.execute(task);
    }

    @Override
    public void onInputVisibilityChanged(boolean visible) {
    }

    @Override
    public Object get() {
        // A new TaskFactory is built on each call, resolving the context, event store and
        // scheduler config from their providers at that moment.
        return new TaskFactory(
                (Context)((InstanceProvider)this.primary).get(),
                (EventStore)((InstanceProvider)this.secondary).get(),
                9,
                (SchedulerConfig)((ValueHolder)this.target).get());
    }

  @Override
  public void onComplete(BaseTask task) {
    TaskCache taskCache = (TaskCache) this.primary;
    String key = (String) this.secondary;
    Future future = (ScheduledFuture) this.target;
    // Removal holds the lock of the entries map, so it is serialized with any other code that
    // locks that map.
    synchronized (taskCache.entries) {
      taskCache.entries.remove(key);
    }
    // Cancel runs after the entry is gone and passes false, so a running task is not interrupted.
    // On an already finished future it has no effect.
    future.cancel(false);
  }
}
