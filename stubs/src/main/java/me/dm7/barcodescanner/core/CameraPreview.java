// Stand-in for the camera preview of a barcode scanner library (me.dm7, renamed members): the
// camera, its state flags, the auto-focus callback and its retry, as app.task2 reads them.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
    public Camera a;
    public Handler b = new Handler(Looper.getMainLooper());
    public boolean c;
    public boolean d;
    public boolean e;
    public Runnable g;
    public Camera.AutoFocusCallback h;

    public CameraPreview(Context context) {
        super(context);
    }
}
