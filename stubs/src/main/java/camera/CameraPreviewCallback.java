// Stand-in for the barcode scanner library's preview callback (renamed package): it holds the
// listener of the next frame.
package camera;

import android.hardware.Camera;

import scan.PreviewListener;

public class CameraPreviewCallback implements Camera.PreviewCallback {
    public PreviewListener listener;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
