package app.permission;

import android.graphics.Bitmap;

import com.pelrira.wallet.page.RechargeUSDTActivity;
import com.tencent.qcloud.tuicore.permission.PermissionCallback;

import app.gallery.BitmapSaver;

/**
 * Storage permission answer for saving the deposit QR code below Android 10: once granted, the
 * bitmap is saved as on newer systems.
 */
public final class SaveQrPermissionCallback extends PermissionCallback {
    public final RechargeUSDTActivity activity;
    public final Bitmap bitmap;
    public final int mode;

    public SaveQrPermissionCallback(RechargeUSDTActivity activity, Bitmap bitmap, int mode) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.mode = mode;
    }

    @Override
    public void onGranted() {
        if (activity.qrImageSaver == null) {
            activity.qrImageSaver = new BitmapSaver();
        }
        activity.qrImageSaver.saveBitmap(activity, bitmap);
    }
}
