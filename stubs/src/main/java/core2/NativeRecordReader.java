// Stand-in for the crash reporter's native record reader (renamed package): reads one
// NUL-terminated string, and turns a record map into crash details.
package core2;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import app.rpc.DaoHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class NativeRecordReader {
    public static final ArrayList recordFiles = new ArrayList();

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == 0) return out.toString("UTF-8");
            out.write(b);
        }
        return null;
    }

    public static CrashDetailBean toCrashBean(Context context, Map map, DaoHolder holder) {
        CrashDetailBean bean = new CrashDetailBean();
        bean.c = (String) map.get("crashId");
        bean.r = System.currentTimeMillis();
        return bean;
    }
}
