// Stand-in for the barcode scanner library's decode callback (renamed package): its capture manager.
package decode;

import scan.CaptureManager;

public class DecodeResultCallback {
    public CaptureManager captureManager;
}
