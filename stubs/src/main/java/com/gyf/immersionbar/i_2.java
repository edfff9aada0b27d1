// Stand-in for the status-bar library's callback holder (renamed members).
package com.gyf.immersionbar;

public class i_2 {
    public static final j_2 a = new j_2();
}
