// Stand-in for the status-bar library's keyboard-fit listener internals (renamed members).
package com.gyf.immersionbar;

import android.view.View;
import android.view.ViewTreeObserver;

public class f_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean k;
    public View c;

    @Override
    public void onGlobalLayout() {
    }
}
