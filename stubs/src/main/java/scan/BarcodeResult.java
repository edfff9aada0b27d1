// Stand-in for the barcode scanner library's decode result (renamed package): the decoded result
// and its frame.
package scan;

import com.google.zxing.Result;

public class BarcodeResult {
    public Result result;
    public SourceData sourceData;
}
