// Stand-in for the crash reporter's crash details: id, type, crash id, version and time, ordered
// by time.
package com.tencent.bugly.crashreport.crash;

public class CrashDetailBean implements Comparable<CrashDetailBean> {
    public long a;
    public int b;
    public String c;
    public String f;
    public long r;

    @Override
    public int compareTo(CrashDetailBean other) {
        return Long.compare(r, other.r);
    }
}
