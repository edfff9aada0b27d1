// Stand-in for the one-tap login SDK's manager holder (obfuscated name).
package com.netease.nis.quicklogin;

public class e_2 {
    public static final f_2 a = new f_2();
}
