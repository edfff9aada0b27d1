// Stand-in for the barcode scanner library's camera frame (renamed package), with the fields
// app.core2.DispatchTask kind 9 reads.
package scan;

import android.graphics.Rect;

public class SourceData {
    public byte[] data;
    public int dataWidth;
    public int dataHeight;
    public int imageFormat;
    public int rotation;
    public Rect cropRect;
}
