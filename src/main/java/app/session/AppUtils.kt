/*
 * Gathers unrelated helpers. They decode a Base64 image into a density-scaled drawable, derive a
 * device id stored in shared preferences, bridge RxJava sources into coroutines, block on tasks
 * from a worker thread, build tasks, and handle coroutine-context keys. The two task waits
 * register one MultiCallbackHandler as success, failure and cancel listener and block on its
 * latch. They then hand off to getTaskResult, which turns the finished task into a value or an
 * exception. Both waits refuse to run on the main looper thread, and the object's mutable fields
 * have no synchronisation.
 */
package app.session

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import app.callback.MultiCallbackHandler
import com.google.gson.Gson
import com.tencent.imsdk.common.IMLog
import com.google.android.gms.common.internal.Preconditions
import encoding.Base64Codec
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.push2.ClickTracker
import rx.CompletableContinuationObserver
import rx.SingleContinuationObserver
import strings.ExceptionMessages
import tasks.BaseTask
import tasks.CompletedTask
import tasks.OnCanceledListener
import tasks.OnFailureListener
import tasks.OtherPushRunnable
import tasks.TaskDispatcher
import tasks.TaskExecutors

object AppUtils {

    @JvmField
    var initialized = false
    var appContext: Context? = null
    const val DEFAULT_MODE = 0

    /**
     * Returns null instead of throwing on any failure, such as bad Base64 or a decoding error. The
     * stream is closed in finally either way, and an error from close is ignored.
     */
    fun createDrawable(context: Context, base64Data: String): BitmapDrawable? {
        var stream: ByteArrayInputStream? = null
        return try {
            stream = ByteArrayInputStream(Base64Codec.decode(base64Data))
            val options = BitmapFactory.Options().apply {
                // Treats the image as drawn for density 480 and scales it to the screen density
                // while decoding, so on a 240 dpi screen a 96-pixel-wide source comes out 48
                // pixels wide.
                inDensity = 480
                inTargetDensity = context.resources.displayMetrics.densityDpi
            }
            BitmapDrawable(context.resources, BitmapFactory.decodeStream(stream, null, options))
        } catch (e: Throwable) {
            null
        } finally {
            try {
                stream?.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Returns a non-empty id only when the stored value changes: the kernel boot id if it can be
     * read, otherwise a random UUID on first use. Example: with nothing stored and boot id X, X is
     * stored and returned. A second call in the same boot reads X again, finds it equal to the
     * stored value and returns an empty string.
     */
    fun getDeviceUuid(context: Context): String {
        var uuid: String? = null
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        try {
            val systemBootId = File("/proc/sys/kernel/random/boot_id")
            if (systemBootId.exists()) {
                val stream = FileInputStream(systemBootId)
                uuid = BufferedReader(InputStreamReader(stream)).use { it.readLine() }
                // Strips leading and trailing characters at or below space, including the newline,
                // then caps the length at 36, the length of a textual UUID.
                uuid = uuid.trim { it <= ' ' }
                if (uuid.length > 36) {
                    uuid = uuid.substring(0, 36)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // If the boot id is unreadable or empty and a value is already stored, nothing new is
        // returned. Otherwise a fresh random UUID is saved with apply, which writes
        // asynchronously, and returned.
        if (TextUtils.isEmpty(uuid)) {
            if (preferences.contains("uuid")) {
                return ""
            }
            uuid = UUID.randomUUID().toString()
            preferences.edit().putString("uuid", uuid).apply()
            return uuid
        }
        // Compares against the last saved id; a different boot id replaces it.
        val oldUuid = preferences.getString("uuid", "")
        return if (uuid != oldUuid) {
            preferences.edit().putString("uuid", uuid).apply()
            uuid!!
        } else {
            ""
        }
    }

    /**
     * Suspends until the Completable finishes; the observer receives the subscription's outcome
     * and resumes cont with it.
     */
    suspend fun Completable.awaitCompletable() = suspendCancellableCoroutine<Unit> { cont ->
        subscribe(CompletableContinuationObserver(cont))
    }

    /**
     * Same bridge for a single-value source; T is bounded to Any, so the resumed value is
     * non-null.
     */
    suspend fun <T: Any> SingleSource<T>.awaitSingle() = suspendCancellableCoroutine<T> { cont ->
        subscribe(SingleContinuationObserver(cont))
    }

    /**
     * Blocks the calling worker thread until the task finishes, then returns its result or throws
     * as getTaskResult decides. An already complete task skips listener setup entirely. The latch
     * wait has no time limit. The cast means only CompletedTask instances are accepted on the
     * waiting path.
     */
    fun <T> awaitTask(task: BaseTask<T>): T {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        } else {
            Preconditions.checkNotNull(task, "Task must not be null")
            return if (task.isComplete()) {
                getTaskResult(task)
            } else {
                val multiCallbackHandler = MultiCallbackHandler()
                val executor = TaskExecutors.EXECUTOR
                task.addOnSuccessListener(executor, multiCallbackHandler)
                val completedTask = task as CompletedTask<T>
                val taskCompletionSource = completedTask.listenerQueue
                // Each registration is followed by flushListeners, so a task that
                // finishes between steps still releases the latch.
                taskCompletionSource.add(TaskDispatcher(executor, multiCallbackHandler as OnFailureListener))
                completedTask.flushListeners()
                taskCompletionSource.add(TaskDispatcher(executor, multiCallbackHandler as OnCanceledListener))
                completedTask.flushListeners()
                (multiCallbackHandler.target as CountDownLatch).await()
                getTaskResult(task)
            }
        }
    }

    /**
     * Same as awaitTask but bounded: await returns false when the time runs out, which becomes a
     * TimeoutException, while a release in time goes through getTaskResult.
     */
    fun <T> awaitTaskTimeout(task: BaseTask<T>, timeout: Long, unit: TimeUnit): T {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        } else {
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(unit, "TimeUnit must not be null")
            return if (task.isComplete()) {
                getTaskResult(task)
            } else {
                val multiCallbackHandler = MultiCallbackHandler()
                val executor = TaskExecutors.EXECUTOR
                task.addOnSuccessListener(executor, multiCallbackHandler)
                val completedTask = task as CompletedTask<T>
                val taskCompletionSource = completedTask.listenerQueue
                taskCompletionSource.add(TaskDispatcher(executor, multiCallbackHandler as OnFailureListener))
                completedTask.flushListeners()
                taskCompletionSource.add(TaskDispatcher(executor, multiCallbackHandler as OnCanceledListener))
                completedTask.flushListeners()
                if ((multiCallbackHandler.target as CountDownLatch).await(timeout, unit)) {
                    getTaskResult(task)
                } else {
                    throw TimeoutException("Timed out waiting for Task")
                }
            }
        }
    }

    /**
     * Returns at once with a pending task. The task is completed only by the runnable the executor
     * runs, which is given both the task and the callable.
     */
    fun <T> submitCallable(executor: Executor, callable: Callable<T>): CompletedTask<T> {
        Preconditions.checkNotNull(executor, "Executor must not be null")
        val taskCompletionSource = CompletedTask<T>()
        executor.execute(OtherPushRunnable(taskCompletionSource, callable, 0))
        return taskCompletionSource
    }

    /**
     * Builds a task that already holds value, for callers that need a task but have the result
     * now.
     */
    fun <T> createResolvedTask(value: T): CompletedTask<T> {
        val taskCompletionSource = CompletedTask<T>()
        taskCompletionSource.setResult(value)
        return taskCompletionSource
    }

    /**
     * Returns the element typed as E when its key equals key, else null; the unchecked cast relies
     * on each key being tied to one element type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E : CoroutineContext.Element> getElementByKey(element: CoroutineContext.Element, key: CoroutineContext.Key<E>): E? {
        return if (element.key == key) {
            element as E
        } else {
            null
        }
    }

    /**
     * Parses offlineMsg as ClickTracker JSON only for logging. Every exception, including the
     * ClassCastException thrown when parsing yields an object, is caught and written as a warning.
     * The method therefore never throws and returns nothing.
     */
    @JvmStatic
    fun validateOfflineMessage(offlineMsg: String?) {
        try {
            if (!TextUtils.isEmpty(offlineMsg) && Gson()
                    .fromJson(offlineMsg, ClickTracker::class.java) != null
            ) {
                throw ClassCastException()
            }
        } catch (e: Exception) {
            IMLog.w(
                "TUIKitDemo-c",
                ExceptionMessages.appendTo(e, StringBuilder("getOfflineMessageBeanFromContainer: "))
            )
        }
    }

    /**
     * Counterpart of getElementByKey: removing the matching key leaves an empty context, and any
     * other key leaves the element unchanged.
     */
    fun removeElementByKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        return if (element.key == key) EmptyCoroutineContext else element
    }

    /**
     * Checks success first, then cancellation, so a canceled task raises CancellationException
     * rather than wrapping its exception. Any other finished state is wrapped in
     * ExecutionException. A task that is not successful must be a CompletedTask for the cast.
     */
    fun <T> getTaskResult(task: BaseTask<T>): T {
        if (task.isSuccessful()) {
            return task.getResult()
        }
        if ((task as CompletedTask<T>).canceled) {
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.getException())
    }
}
