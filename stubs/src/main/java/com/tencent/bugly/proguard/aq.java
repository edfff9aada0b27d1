// Stand-in for the crash reporter's broadcast registration holder (obfuscated name): the receiver,
// its filter and the context app.core2.DispatchTask kind 0 registers with.
package com.tencent.bugly.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class aq {
    public static BroadcastReceiver e;
    public IntentFilter a = new IntentFilter();
    public Context b;
}
