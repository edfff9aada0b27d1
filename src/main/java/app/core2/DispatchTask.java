/*
 * Runs one of many unrelated callback actions chosen by the integer kind: each constructor stores
 * an owner and a payload, and run() switches on kind and casts them to the types that branch
 * expects. Several kinds hand a finished task to a listener while holding the dispatcher's lock.
 * Others chain continuations, drain a serial executor's queue, update UI state, build a barcode
 * scan result or send statistics. The caller must pair each kind with an owner and payload of the
 * matching types, or the cast fails with ClassCastException when the task runs. Kind 6 reuses
 * payload for the runnable it is running, and kind 17 creates and owns its own pending-post queue.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.room.ActionRunnable;

import com.alipay.sdk.auth.AuthActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.serverurl.ServerUrlAdapter;
import com.calviro.im.login.serverurl.ServerUrlListActivity;
import com.calviro.im.main.MainActivity;
import com.calviro.im.main.MainMinimalistActivity;
import com.tencent.bugly.proguard.aq;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import anim.AnimatedDrawable;
import anim.AnimationTarget;
import api.ApiConnection;
import api.ApiKey;
import api.ApiManager;
import api.ListenerQueue;
import app.account.AccountCache;
import app.callbacks.SslDialogListener;
import app.connect.ConnectionClient;
import app.login.ui.PreMobileListener;
import app.main.actions.ConversationCallback;
import app.main.actions.MinimalistConversationCallback;
import app.main.actions.TabBadge;
import app.messaging.CallbackHandler;
import app.messaging.ToastCallbackTask;
import app.push.PushPayload;
import app.report.DispatchCallback;
import app.report.EventBus;
import app.report.PendingPost;
import app.task.DispatchExecutor;
import app.task.TaskImpl;
import app.task.TaskListenerNotifier;
import app.tasks.CompleteListener;
import app.tasks.TaskCompletionSource;
import callback.ServiceCallback;
import camera.CameraInstance;
import camera.CameraManager;
import camera.CameraPreviewCallback;
import common.ClientSettings;
import app.storage.AppHelper;
import config.RemoteConfig;
import decode.DecodeResultCallback;
import dialog.DialogUtil;
import app.dialog3.NetUtil;
import executor.SerialExecutor;
import letter.Letter;
import queue.PendingPostQueue;
import scan.BarcodeResult;
import scan.CaptureManager;
import scan.PreviewListener;
import scan.SourceData;
import ssl.SslPrompt;
import ssl.SslPromptListener;
import tasks.BaseTask;
import tasks.CompletedTask;
import tasks.CompletionDispatcher;
import tasks.ContinuationListener;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.SuccessContinuation;
import tasks.TaskDispatcher;
import tasks.TaskException;
import tasks.TaskExecutors;
import ui.SslDialogClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * Runnable that performs one of several callback actions, selected by {@link #kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Branch selector for run(). Values 0 to 28 have their own case, and any other value falls
     * through to the default success-continuation branch.
     */
    public final int kind;
    /**
     * Object the chosen action works on, such as an executor, a dispatcher or an activity
     * callback. It is fixed at construction.
     */
    public final Object owner;
    /**
     * Per-run data. It is not final because the kind 6 worker stores each runnable it takes from
     * the queue here and clears it afterwards, and toString reads it.
     */
    public Object payload;

    /**
     * Argument order is owner, then payload. The four-argument overload below takes them the other
     * way round.
     */
    public DispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * Only Errors reach this point, because drainQueue catches RuntimeExceptions itself. Before
     * rethrowing, the executor is put back into state 1 under the queue lock, so a later
     * drainQueue call does not find state 4 and return at once.
     */
    private final void runGuarded() {
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((SerialExecutor) this.owner).queue) {
                ((SerialExecutor) this.owner).state = 1;
            }
            throw e;
        }
    }

    /**
     * The activeCount decrement runs only after the payload's run() returns normally. An exception
     * from run() propagates before the decrement is reached.
     */
    private final void runAndRelease() {
        ((Runnable) this.payload).run();
        synchronized (((ServiceManager) this.owner).lock) {
            ((ServiceManager) this.owner).activeCount--;
        }
    }

    /**
     * Kind 26. The task is handed to the dispatcher's listener, cast to ContinuationListener,
     * while the dispatcher's lock is held, so the delivery is serialized with other code that
     * synchronizes on that lock.
     */
    private final void deliverComplete() {
        synchronized (((TaskDispatcher) this.owner).lock) {
            ((ContinuationListener) ((TaskDispatcher) this.owner).listener).onComplete((BaseTask) this.payload);
        }
    }

    /**
     * Kind 27. The exception is read from the task at delivery time and passed through
     * AppHelper.checkNotNull before onFailure receives it, all under the dispatcher's lock.
     */
    private final void deliverFailure() {
        synchronized (((TaskDispatcher) this.owner).lock) {
            OnFailureListener failureListener = (OnFailureListener) ((TaskDispatcher) this.owner).listener;
            Exception captured = ((BaseTask) this.payload).getException();
            AppHelper.checkNotNull(captured, null);
            failureListener.onFailure(captured);
        }
    }

    /**
     * Kind 28. The task's result is read at delivery time and passed to the success listener under
     * the dispatcher's lock.
     */
    private final void deliverSuccess() {
        synchronized (((TaskDispatcher) this.owner).lock) {
            ((OnSuccessListener) ((TaskDispatcher) this.owner).listener).onSuccess(((BaseTask) this.payload).getResult());
        }
    }

    /**
     * The boolean only selects this overload and is never read. The first argument becomes payload
     * and the second becomes owner.
     */
    public DispatchTask(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.owner = obj2;
    }

    /**
     * Kind 17. Each instance gets its own PendingPostQueue, and each run takes exactly one post
     * from it.
     */
    public DispatchTask(EventBus eventBus) {
        this.kind = 17;
        this.owner = eventBus;
        this.payload = new PendingPostQueue(29, false);
    }

    /**
     * Kind 6 worker for a SerialExecutor. payload starts null, so toString first reports the
     * executor state rather than a running task.
     */
    public DispatchTask(SerialExecutor executor) {
        this.kind = 6;
        this.owner = executor;
    }

    @Override
    public String toString() {
        // Only kind 6 has a custom form. While a runnable is stored in payload it prints the
        // running task, and otherwise it prints the executor state; for example, state 3 gives
        // "SequentialExecutorWorker{state=QUEUED}".
        switch (this.kind) {
            case 6:
                StringBuilder builder = new StringBuilder().append("SequentialExecutorWorker");
                Runnable runnable = (Runnable) this.payload;
                // Stays "null" when the state is outside 1 to 4.
                String stateName = "null";
                if (runnable != null) {
                    return builder.append("{running=").append(runnable).append("}").toString();
                }
                StringBuilder stateBuilder = builder.append("{state=");
                switch (((SerialExecutor) this.owner).state) {
                    case 1:
                        stateName = "IDLE";
                        break;
                    case 2:
                        stateName = "QUEUING";
                        break;
                    case 3:
                        stateName = "QUEUED";
                        break;
                    case 4:
                        stateName = "RUNNING";
                        break;
                }
                return stateBuilder.append(stateName).append("}").toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs queued tasks of the executor until the queue is empty, restoring the
     * thread's interrupt flag if a task run cleared it.
     */
    public void drainQueue() {
        // Becomes true once this worker has claimed the executor by moving it to state 4. The
        // claim happens only on the first pass through the loop.
        boolean safeRun = false;
        // Remembers whether an interrupt was pending before any task ran, so the interrupt can be
        // restored after draining ends.
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                // The claim, the poll and the switch to state 1 on an empty queue all happen under
                // the queue lock, so they cannot interleave with other code that holds that lock.
                synchronized (((SerialExecutor) this.owner).queue) {
                    if (!safeRun) {
                        // A state of 4 means another worker is already draining, so this one
                        // leaves without running anything.
                        if (((SerialExecutor) this.owner).state == 4) {
                            break;
                        }
                        ((SerialExecutor) this.owner).runCount += 1L;
                        ((SerialExecutor) this.owner).state = 4;
                        safeRun = true;
                    }
                    this.payload = (Runnable) ((SerialExecutor) this.owner).queue.poll();
                    if (((Runnable) this.payload) == null) {
                        ((SerialExecutor) this.owner).state = 1;
                        break;
                    }
                }
                // Thread.interrupted() reads and also clears the flag, so one task's interrupt
                // does not carry into the next task. The OR keeps a record that an interrupt
                // happened.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task. Errors are not caught here.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Cleared after every task, whether it finished or threw, so toString stops
                    // reporting that task as running.
                    this.payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                // Puts back any interrupt that was swallowed while draining, so code further up
                // this thread still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Every case casts owner and payload to the types its action needs and returns when done.
        // Kind 17 can end by throwing.
        switch (this.kind) {
            case 0:
                try {
                    // Logs, then registers with the permission string while synchronized on the
                    // payload. Any Throwable is printed and swallowed, so the calling thread
                    // carries on.
                    String simpleName = aq.e.getClass().getSimpleName();
                    CrashUtil.log("[" + simpleName + "] Register broadcast receiver of Bugly.", 0, new Object[0]);
                    synchronized ((aq) this.payload) {
                        aq receiverHost = (aq) this.owner;
                        receiverHost.b.registerReceiver(aq.e, receiverHost.a, "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Kinds 1 to 3 act for a TaskListenerNotifier under its lock: kind 1 hands the
                // TaskImpl to a CompleteListener.
                synchronized (((TaskListenerNotifier) this.owner).lock) {
                    ((CompleteListener) ((TaskListenerNotifier) this.owner).listener).onComplete((TaskImpl) this.payload);
                }
                return;
            case 2:
                synchronized (((TaskListenerNotifier) this.owner).lock) {
                    // For kinds 2 and 3, the callback's target is a CountDownLatch. Counting it
                    // down once releases a thread that is waiting for this task.
                    DispatchCallback successCallback = (DispatchCallback) ((TaskListenerNotifier) this.owner).listener;
                    ((TaskImpl) this.payload).getResult();
                    ((CountDownLatch) successCallback.target).countDown();
                }
                return;
            case 3:
                synchronized (((TaskListenerNotifier) this.owner).lock) {
                    DispatchCallback failureCallback = (DispatchCallback) ((TaskListenerNotifier) this.owner).listener;
                    ((TaskImpl) this.payload).getException();
                    ((CountDownLatch) failureCallback.target).countDown();
                }
                return;
            case 4:
                // Runs the Callable in owner and completes the payload's source with the value it
                // returns. Any Exception becomes the source's exception instead, while Errors
                // propagate.
                TaskCompletionSource tcs = (TaskCompletionSource) this.payload;
                try {
                    tcs.setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception callError) {
                    tcs.setException(callError);
                    return;
                }
            case 5:
                // If the manager no longer holds a connection for the callback's apiKey, the
                // result is dropped.
                ConnectionResult synthetic = (ConnectionResult) this.payload;
                ServiceCallback serviceCallback = (ServiceCallback) this.owner;
                ConnectionClient client = (ConnectionClient) serviceCallback.client;
                ApiConnection l = (ApiConnection) ((ApiManager) serviceCallback.manager).connections.get((ApiKey) serviceCallback.apiKey);
                if (l != null) {
                    // Any non-zero error code is passed on to the connection as a failure.
                    if (synthetic.getErrorCode() != 0) {
                        l.onConnectionFailed(synthetic, null);
                        return;
                    }
                    serviceCallback.connected = true;
                    // When a client requires sign-in, it connects only if client settings are
                    // present, using the scopes the callback holds. Without settings, nothing more
                    // happens here.
                    if (client.requiresSignIn()) {
                        if (serviceCallback.connected) {
                            ClientSettings clientSettings = (ClientSettings) serviceCallback.clientSettings;
                            if (clientSettings != null) {
                                client.connectWithSettings(clientSettings, (Set) serviceCallback.scopes);
                            }
                        }
                        return;
                    }
                    try {
                        // Any other client connects with null settings and its own scopes.
                        client.connectWithSettings(null, client.getScopes());
                        return;
                    } catch (SecurityException securityError) {
                        // A SecurityException disconnects the client and reports a new
                        // ConnectionResult with code 10 to the connection.
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", securityError);
                        client.disconnect("Failed to get service from broker.");
                        l.onConnectionFailed(new ConnectionResult(10), null);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                runGuarded();
                return;
            case 7:
                // Shows a confirmation dialog warning that the secure connection certificate is
                // invalid. The two listeners, tagged 0 and 1, each hold this task for the dialog's
                // two buttons.
                DialogUtil.showConfirm(((com.alipay.sdk.widget.j_2) this.owner).a, "安全連接證書校驗無效，將無法保證訪問資料的安全性，可能存在風險，請選擇是否繼續？", "繼續", new SslDialogClickListener(this, 0), new SslDialogClickListener(this, 1));
                return;
            case 8:
                runAndRelease();
                return;
            case 9:
                // Builds the scan result Intent from the decoded barcode, optionally saving a
                // cropped image of the frame. It then sets the Intent as the activity result and
                // closes the capture.
                CaptureManager captureManager = ((DecodeResultCallback) this.owner).captureManager;
                BarcodeResult result = (BarcodeResult) this.payload;
                Result rawResult = result.result;
                Activity activity = captureManager.activity;
                Bitmap bitmap = null;
                String tempFileName = null;
                // An image path is produced only when the capture manager has
                // returnBarcodeImagePath set.
                if (captureManager.returnBarcodeImagePath) {
                    SourceData sourceData = result.sourceData;
                    Rect frame = sourceData.cropRect;
                    int rotation = sourceData.rotation;
                    // When the rotation is not a multiple of 180, the crop rectangle's axes are
                    // swapped. For example, left 10, top 20, right 110, bottom 70 becomes left 20,
                    // top 10, right 70, bottom 110.
                    Rect rect = rotation % 180 != 0 ? new Rect(frame.top, frame.left, frame.bottom, frame.right) : frame;
                    YuvImage yuvimage = new YuvImage(sourceData.data, sourceData.imageFormat, sourceData.dataWidth, sourceData.dataHeight, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Only the crop region of the raw frame is compressed, at JPEG quality 90.
                    yuvimage.compressToJpeg(rect, 90, baos);
                    byte[] imageBytes = baos.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at half the width and half the height, so a 640 by 480 crop becomes
                    // a 320 by 240 bitmap.
                    options.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                    // Applies the frame rotation to the decoded bitmap. A rotation of 0 keeps the
                    // decoded bitmap as it is.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // Writes to a uniquely named temporary file in the cache directory. On
                        // IOException a warning is logged and the image path extra is left out.
                        File bitmapFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream bitmapOutputStream = new FileOutputStream(bitmapFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bitmapOutputStream);
                        bitmapOutputStream.close();
                        tempFileName = bitmapFile.getAbsolutePath();
                    } catch (IOException ioError) {
                        Log.w("i", "Unable to create temporary file and store bitmap! " + ioError);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", rawResult.getText());
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.getBarcodeFormat().toString());
                byte[] rawBytes = rawResult.getRawBytes();
                // Raw bytes are added only when they are present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map<ResultMetadataType, Object> metadata = rawResult.getResultMetadata();
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    // Each metadata entry is added only when the decoder supplied it.
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }
                    // Each byte segment becomes its own extra, numbered from 0. Two segments give
                    // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable<byte[]> iterable = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int segmentIndex = 0;
                        for (byte[] byteSegmentValue : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, byteSegmentValue);
                            segmentIndex++;
                        }
                    }
                }
                if (tempFileName != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", tempFileName);
                }
                // RESULT_OK must be set before closeAndFinish so the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                captureManager.closeAndFinish();
                return;
            case 10:
                // Requests a single preview frame for the listener, but only while the camera is
                // open and previewing. Otherwise the request is dropped without notice.
                CameraManager cameraManager = ((CameraInstance) this.owner).cameraManager;
                PreviewListener previewListener = (PreviewListener) this.payload;
                Camera camera = cameraManager.camera;
                if (camera != null && cameraManager.previewing) {
                    CameraPreviewCallback previewCallback = cameraManager.previewCallback;
                    // The callback object is shared by the camera manager, so a newer request
                    // replaces the listener of one that has not yet been delivered.
                    previewCallback.listener = previewListener;
                    camera.setOneShotPreviewCallback(previewCallback);
                    return;
                }
                return;
            case 11:
                // Shows the payload as a short toast. After 100 ms, the main looper runs an
                // ActionRunnable built from this task with argument 10.
                ToastUtil.toastShortMessage((String) this.payload);
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 10), 100);
                return;
            case 12:
                // Stores the phone number from the payload on the login activity and makes its
                // current-phone view visible. Because it touches a view, this must run on the main
                // thread.
                NewLoginActivity newLoginActivity = (NewLoginActivity) ((PreMobileListener) this.owner).activity;
                newLoginActivity.currentPhone = (String) this.payload;
                newLoginActivity.loginByCurrPhoneText.setVisibility(View.VISIBLE);
                return;
            case 13:
                // Frame loop. While animator.a holds, the WeakReference in animator.b still
                // resolves to a view, and animator.c is non-null, the drawable is invalidated and
                // this same task is posted for the next animation frame. The loop ends once any
                // check fails.
                View view = (View) this.owner;
                com.google.firebase.messaging.n animator = ((AnimationTarget) this.payload).animator;
                if (animator.a) {
                    Reference reference = (WeakReference) animator.b;
                    if ((reference != null ? (View) reference.get() : null) != null) {
                        AnimatedDrawable animatedDrawable = (AnimatedDrawable) animator.c;
                        if (animatedDrawable != null) {
                            view.invalidateDrawable(animatedDrawable);
                            ViewCompat.postOnAnimation(view, this);
                        }
                    }
                }
                return;
            case 14:
                // Shows the same certificate warning as kind 7 on the SslPrompt's activity.
                // Listeners tagged 0 and 1 hold this task.
                DialogUtil.showConfirm(((SslPrompt) this.owner).activity, "安全连接证书校验无效，将无法保证访问数据的安全性，可能存在风险，请选择是否继续？", "继续", new SslPromptListener(this, 0), new SslPromptListener(this, 1));
                return;
            case 15:
                // Statistics upload. First it retries any record saved by an earlier failed send,
                // then it sends the new record taken from owner.
                String statisticRecord = (String) this.owner;
                Context context = (Context) this.payload;
                NetUtil netUtil = new NetUtil(2);
                try {
                    String record = AccountCache.getString(context, "alipay_cashier_statistic_record", null);
                    // The saved record is removed only when sendLog returns non-null. Any
                    // Throwable is swallowed and leaves the record stored for a later attempt.
                    if (!TextUtils.isEmpty(record) && netUtil.sendLog(context, record) != null) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("alipay_cashier_statistic_record").commit();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    // An IOException while sending the new record stores it under the same key, so
                    // the first step of a later run retries it. Other failures drop the record.
                    if (!TextUtils.isEmpty(statisticRecord)) {
                        netUtil.sendLog(context, statisticRecord);
                    }
                } catch (IOException sendError) {
                    AccountCache.putString(context, "alipay_cashier_statistic_record", statisticRecord);
                } catch (Throwable ignored) {
                }
                return;
            case 16:
                // The adapter keeps a reference to the payload list itself and then refreshes its
                // views.
                ServerUrlAdapter adapter = ((ServerUrlListActivity) this.owner).adapter;
                adapter.datas = (ArrayList) this.payload;
                adapter.notifyDataSetChanged();
                return;
            case 17:
                // Each run consumes one post. If none is queued, it throws IllegalStateException
                // rather than returning quietly.
                PendingPost pendingPost = ((PendingPostQueue) this.payload).poll();
                if (pendingPost != null) {
                    ((EventBus) this.owner).deliver(pendingPost);
                    return;
                }
                throw new IllegalStateException("No pending post available");
            case 18:
                try {
                    ((AuthActivity) this.owner).a.loadUrl("javascript:" + ((String) this.payload));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 19:
                // Shows a confirmation dialog warning that the device lacks a root certificate, on
                // the AuthActivity taken from the owner. Listeners tagged 0 and 1 hold this task.
                DialogUtil.showConfirm((AuthActivity) ((com.netease.nis.captcha.o_2) this.owner).b, "由于您的设备缺少根证书，将无法校验该访问站点的安全性，可能存在风险，请选择是否继续？", "继续", new SslDialogListener(this, 0), new SslDialogListener(this, 1));
                return;
            case 20:
                ConversationCallback conversationCallback = (ConversationCallback) this.owner;
                // Copies the friend-application unread count onto the contact tab and asks the
                // activity to redraw that badge.
                conversationCallback.activity.contactTab.unreadCount = ((V2TIMFriendApplicationResult) this.payload).getUnreadCount();
                MainActivity mainActivity = conversationCallback.activity;
                mainActivity.updateTabBadge(mainActivity.contactTab);
                return;
            case 21:
                // Same as kind 20 for the minimalist main screen, which uses a static update
                // helper.
                MinimalistConversationCallback minimalistCallback = (MinimalistConversationCallback) this.owner;
                MainMinimalistActivity mainMinimalistActivity = minimalistCallback.activity;
                TabBadge tabBadge = mainMinimalistActivity.contactTab;
                tabBadge.unreadCount = ((V2TIMFriendApplicationResult) this.payload).getUnreadCount();
                MainMinimalistActivity.updateTabBadge(mainMinimalistActivity, tabBadge);
                return;
            case 22:
                CallbackHandler callbackHandler = (CallbackHandler) this.owner;
                PushPayload pushInfo = (PushPayload) this.payload;
                int duration = 0;
                // Only push messages whose type is toast are handled. All others are ignored.
                if ("toast".equals(pushInfo.msgType)) {
                    JSONObject pushData = (JSONObject) pushInfo.param;
                    String content = pushData.optString("content");
                    // A requested duration of 2500 ms or more selects the long toast length (1),
                    // and anything shorter selects the short length (0). So 3000 gives long and
                    // 2000 gives short.
                    if (pushData.optInt("duration") >= 2500) {
                        duration = 1;
                    }
                    Toast.makeText((Context) callbackHandler.secondary, content, duration).show();
                    // A new Timer runs ToastCallbackTask after the requested duration. A missing
                    // duration reads as 0 through optInt, so the task fires at once.
                    new Timer().schedule(new ToastCallbackTask(callbackHandler, pushInfo), (long) pushData.optInt("duration"));
                    return;
                }
                return;
            case 23:
                // Posts to the gateway and, when a response comes back, updates the config from
                // its body and then persists it. A null response skips both steps, and any
                // Throwable is swallowed.
                RemoteConfig remoteConfig = (RemoteConfig) this.owner;
                try {
                    NetUtil logClient = new NetUtil(1);
                    Context context2 = (Context) this.payload;
                    if (context2 != null) {
                        TextUtils.isEmpty("https://mobilegw.alipay.com/mgw.htm");
                    }
                    Letter httpResponse = logClient.postLog(context2, "", "https://mobilegw.alipay.com/mgw.htm", true);
                    if (httpResponse != null) {
                        RemoteConfig.update(remoteConfig, httpResponse.body);
                        RemoteConfig.persist(remoteConfig);
                        return;
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 24:
                // Continuation step. A canceled source task cancels the downstream task;
                // otherwise, whatever the continuation returns becomes the downstream result.
                BaseTask task = (BaseTask) this.payload;
                CompletionDispatcher dispatcher = (CompletionDispatcher) this.owner;
                if (((CompletedTask) task).canceled) {
                    dispatcher.task.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = dispatcher.continuation.apply2(task);
                } catch (TaskException throwable) {
                    if (throwable.getCause() instanceof Exception) {
                        dispatcher.task.setException((Exception) throwable.getCause());
                        return;
                    }
                    dispatcher.task.setException(throwable);
                    return;
                } catch (Exception continuationError) {
                    dispatcher.task.setException(continuationError);
                    return;
                }
                dispatcher.task.setResult(continuationResult);
                return;
            case 25:
                // The continuation returns another task, and the downstream task completes only
                // when that returned task does. This works through the dispatcher, which is
                // registered as its listener.
                BaseTask sourceTask = (BaseTask) this.payload;
                CompletionDispatcher completionDispatcher = (CompletionDispatcher) this.owner;
                CompletedTask downstreamTask = completionDispatcher.task;
                BaseTask upstreamTask;
                try {
                    upstreamTask = (BaseTask) completionDispatcher.continuation.apply2(sourceTask);
                } catch (TaskException taskError) {
                    if (taskError.getCause() instanceof Exception) {
                        downstreamTask.setException((Exception) taskError.getCause());
                        return;
                    }
                    downstreamTask.setException(taskError);
                    return;
                } catch (Exception continuationError) {
                    downstreamTask.setException(continuationError);
                    return;
                }
                // A null returned task is reported through onFailure as a NullPointerException
                // rather than thrown.
                if (upstreamTask == null) {
                    completionDispatcher.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Success, failure and cancel listeners are registered in that order. All run on
                // the same shared executor and all point back at the dispatcher.
                DispatchExecutor directExecutor = TaskExecutors.EXECUTOR;
                upstreamTask.addOnSuccessListener(directExecutor, completionDispatcher);
                CompletedTask upstreamCompleted = (CompletedTask) upstreamTask;
                ListenerQueue upstreamQueue = upstreamCompleted.listenerQueue;
                upstreamQueue.add(new TaskDispatcher((Executor) directExecutor, (OnFailureListener) completionDispatcher));
                upstreamCompleted.flushListeners();
                upstreamQueue.add(new TaskDispatcher((Executor) directExecutor, (OnCanceledListener) completionDispatcher));
                upstreamCompleted.flushListeners();
                return;
            case 26:
                deliverComplete();
                return;
            case 27:
                deliverFailure();
                return;
            case 28:
                deliverSuccess();
                return;
            default:
                // Any other kind is a success continuation. The SuccessContinuation is read from
                // the dispatcher's lock field and receives the source task's result.
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.owner;
                CompletedTask continuedTask;
                try {
                    continuedTask = ((SuccessContinuation) taskDispatcher.lock).then(((BaseTask) this.payload).getResult());
                } catch (TaskException taskError) {
                    if (taskError.getCause() instanceof Exception) {
                        taskDispatcher.onFailure((Exception) taskError.getCause());
                        return;
                    }
                    taskDispatcher.onFailure(taskError);
                    return;
                } catch (CancellationException cancelled) {
                    taskDispatcher.onCanceled();
                    return;
                } catch (Exception continuationError) {
                    taskDispatcher.onFailure(continuationError);
                    return;
                }
                // A null continued task is reported as a failure with NullPointerException.
                if (continuedTask == null) {
                    taskDispatcher.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                ListenerQueue continuedQueue = continuedTask.listenerQueue;
                DispatchExecutor callbackExecutor = TaskExecutors.EXECUTOR;
                // The dispatcher then listens to the continued task for success, failure and
                // cancel, in that order, on the shared executor.
                continuedTask.addOnSuccessListener(callbackExecutor, taskDispatcher);
                continuedQueue.add(new TaskDispatcher((Executor) callbackExecutor, (OnFailureListener) taskDispatcher));
                continuedTask.flushListeners();
                continuedQueue.add(new TaskDispatcher((Executor) callbackExecutor, (OnCanceledListener) taskDispatcher));
                continuedTask.flushListeners();
                return;
        }
    }
}
