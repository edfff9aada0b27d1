// Stand-in for the status-bar library's bar controller internals (renamed members; the served
// library keeps them private): the state the delegate in app.task2 reads and the three refresh
// steps, which do nothing here.
package com.gyf.immersionbar;

import android.app.Activity;

public class h_2 {
    public static class Params {
        public boolean o;
        public boolean p;
        public int l;
    }

    public Object a;
    public boolean q;
    public boolean h;
    public boolean j;
    public int r;
    public Params k = new Params();
    public f_2 o;
    public h_2 g;

    public h_2(Activity activity) {
        this.a = activity;
    }

    public void n() {
    }

    public void d() {
    }

    public void e() {
    }
}
