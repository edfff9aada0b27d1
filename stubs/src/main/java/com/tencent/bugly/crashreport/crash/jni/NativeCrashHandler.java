// Stand-in for the crash reporter's native crash handler: no native library is loaded, so it
// keeps its settings only.
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

import app.rpc.DaoHolder;
import core2.CrashProcessor;

import java.util.HashMap;
import java.util.Map;

public class NativeCrashHandler {
    private static final NativeCrashHandler INSTANCE = new NativeCrashHandler();
    public static String l;
    public Context a;
    public CrashProcessor i = new CrashProcessor();
    public DaoHolder d;
    public final Map<Integer, String> settings = new HashMap<>();

    public static NativeCrashHandler e() {
        return INSTANCE;
    }

    public boolean b(int key, String value) {
        settings.put(key, value);
        return true;
    }
}
