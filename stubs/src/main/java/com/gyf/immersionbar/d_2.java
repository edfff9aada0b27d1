// Stand-in for the status-bar library's navigation-bar observer internals (renamed members): the
// shared observer and its list of bars.
package com.gyf.immersionbar;

import java.util.ArrayList;

public class d_2 {
    public static final Observer a = new Observer();

    public static class Observer {
        public final ArrayList a = new ArrayList();
    }
}
