// Stand-in for the barcode scanner library's capture manager (renamed package): its activity, the
// image-path option, and closing the scan screen.
package scan;

import android.app.Activity;

public class CaptureManager {
    public Activity activity;
    public boolean returnBarcodeImagePath;

    public void closeAndFinish() {
        activity.finish();
    }
}
