// Stand-in for the status-bar library's bar-change callback (renamed).
package com.gyf.immersionbar;

public class j_2 {
}
