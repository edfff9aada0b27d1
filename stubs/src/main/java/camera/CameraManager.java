// Stand-in for the barcode scanner library's camera manager (renamed package): the open camera, its
// preview state and the one-shot preview callback, as app.core2.DispatchTask kind 10 uses them.
package camera;

import android.hardware.Camera;

public class CameraManager {
    public Camera camera;
    public boolean previewing;
    public CameraPreviewCallback previewCallback = new CameraPreviewCallback();
}
