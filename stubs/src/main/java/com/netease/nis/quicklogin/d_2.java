// Stand-in for the one-tap login SDK's operator-ready callback (obfuscated name).
package com.netease.nis.quicklogin;

public interface d_2 {
    void a(b_2 provider);
}
