// Stand-in for the one-tap login SDK's manager (obfuscated names): the current operator, the
// business id, the token and the prefetch start time.
package com.netease.nis.quicklogin;

public class f_2 {
    public static long r;
    public b_2 c;
    public String f;
    public String g;
}
