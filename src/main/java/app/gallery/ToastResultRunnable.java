/*
 * Runs on the main thread after a save attempt, showing a success toast for outcome 0 and a
 * failure toast for any other outcome. Both paths first reset the owning BitmapSaver's saving flag
 * through the task's DaoHolder callback, whose activity and user fields hold the saver and the
 * task, so a new save can start.
 */
package app.gallery;

import android.os.Handler;

import com.tencent.qcloud.tuicore.util.ToastUtil;

import dao.DaoHolder;

public final class ToastResultRunnable
implements Runnable {
    public final int outcome;
    public final SaveImageTask task;

    public ToastResultRunnable(SaveImageTask saveImageTask, int outcome) {
        this.outcome = outcome;
        this.task = saveImageTask;
    }

    @Override
    public final void run() {
        // Outcome 0 skips the default branch and falls through to the success path below.
        switch (this.outcome) {
            default: {
                DaoHolder callback = this.task.callback;
                if (callback != null) {
                    BitmapSaver saver = (BitmapSaver) callback.activity;
                    SaveImageTask pending = (SaveImageTask) callback.user;
                    saver.saving = false;
                    ((Handler) saver.handler).removeCallbacks(pending);
                }
                ToastUtil.toastShortMessage("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25");
                return;
            }
            case 0: 
        }
        DaoHolder callback = this.task.callback;
        if (callback != null) {
            BitmapSaver saver = (BitmapSaver) callback.activity;
            SaveImageTask pending = (SaveImageTask) callback.user;
            saver.saving = false;
            ((Handler) saver.handler).removeCallbacks(pending);
        }
        ToastUtil.toastShortMessage("\u4fdd\u5b58\u56fe\u7247\u6210\u529f");
    }
}
