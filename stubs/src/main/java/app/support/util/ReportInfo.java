// Stand-in for the payment SDK's statistics record (its internal class, renamed here), called by
// CommonUtils' report functions: it keeps the record's fields and the reported error lines.
package app.support.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class ReportInfo {
    public String stamp, appInfo, sdkInfo, deviceInfo, networkInfo, crashInfo, userInfo, extraInfo, remark;
    private final List<String> records = new ArrayList<>();

    public static String stackTraceOf(Throwable t) {
        if (t == null) return "-";
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static String encodeField(String s) {
        return s == null || s.isEmpty() ? "-" : s.replace(",", " ").replace("\n", " ");
    }

    public synchronized void record(String tag, String name, String message, String extra) {
        records.add(encodeField(tag) + "," + encodeField(name) + "," + encodeField(message) + "," + extra);
    }

    public synchronized String buildPayload(String desc) {
        remark = encodeField(desc);
        return stamp + "|" + appInfo + "|" + sdkInfo + "|" + deviceInfo + "|" + networkInfo + "|"
                + String.join(";", records) + "|" + userInfo + "|" + extraInfo + "|" + remark;
    }
}
