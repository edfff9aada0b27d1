// Stand-in for the crash reporter's crash processor (renamed package): keeps the crashes handed
// to it, as there is no report server.
package core2;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CrashProcessor {
    public final List<CrashDetailBean> processed = new ArrayList<>();

    public static boolean shouldSkip(CrashDetailBean bean) {
        return bean == null;
    }

    public void process(CrashDetailBean bean, boolean now) {
        processed.add(bean);
    }
}
