// Reaches the served barcode scanner library's rotation step, which it keeps private
// (com.journeyapps.barcodescanner.CameraPreview.rotationChanged), for the runnable that the
// library posts after a display rotation (app.task2.DispatchTask kind 13).
package scan;

import com.journeyapps.barcodescanner.CameraPreview;

import java.lang.reflect.Method;

public class PreviewRotation {
    public static void rotationChanged(CameraPreview preview) {
        try {
            Method method = CameraPreview.class.getDeclaredMethod("rotationChanged");
            method.setAccessible(true);
            method.invoke(preview);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
