// Stand-in for an obfuscated animation state holder (running flag, view reference, drawable) that
// app.core2.DispatchTask kind 13 reads.
package com.google.firebase.messaging;

import java.lang.ref.WeakReference;

public class n {
    public boolean a;
    public WeakReference b;
    public Object c;
}
