/*
 * Saves a bitmap to the device gallery on a dedicated background HandlerThread, allowing one save
 * at a time through the saving flag. saveBitmap builds a SaveImageTask wired to a main-looper
 * handler and a DaoHolder callback that points back at this saver and the task.
 * ToastResultRunnable later uses that callback to clear the flag.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.qcloud.tuicore.util.ToastUtil;

import dao.DaoHolder;

public final class BitmapSaver {
    public final Object handler;
    public boolean saving;

    public BitmapSaver(String handler, boolean saving) {
        this.handler = handler;
        this.saving = saving;
    }

    public BitmapSaver() {
        HandlerThread handlerThread = new HandlerThread("save-bitmap-thread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.saving = false;
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        // A null bitmap only shows a failure toast and leaves the flag unchanged.
        if (bitmap == null) {
            ToastUtil.toastShortMessage("\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
            return;
        }
        // Calls made while a save is in flight are dropped silently; only ToastResultRunnable
        // clears the flag, on the main thread.
        if (this.saving) {
            return;
        }
        this.saving = true;
        SaveImageTask saveImageTask = new SaveImageTask();
        saveImageTask.handler = new Handler(Looper.getMainLooper());
        saveImageTask.context = context;
        saveImageTask.bitmap = bitmap;
        saveImageTask.callback = new DaoHolder((Object)this, (Object)saveImageTask, 8, false);
        ((Handler)this.handler).post((Runnable)saveImageTask);
    }
}
