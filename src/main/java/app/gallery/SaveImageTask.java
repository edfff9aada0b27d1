/*
 * Inserts its bitmap into the MediaStore images collection on the saver's background thread, then
 * posts a ToastResultRunnable to the main-thread handler with outcome 0 on success or 1 on any
 * exception.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;

import dao.DaoHolder;

public final class SaveImageTask
implements Runnable {
    public Context context;
    public Bitmap bitmap;
    public DaoHolder callback;
    public Handler handler;

    public SaveImageTask() {
    }

    @Override
    public final void run() {
        // BitmapSaver assigns all four fields before posting this task, and run reads them without
        // null checks.
        Handler handler = this.handler;
        try {
            MediaStore.Images.Media.insertImage(this.context.getContentResolver(), this.bitmap, null, null);
            handler.post(new ToastResultRunnable(this, 0));
            return;
        }
        catch (Exception exception) {
            handler.post(new ToastResultRunnable(this, 1));
            return;
        }
    }
}
