// Stand-in for the captcha SDK's web client (obfuscated name): the page it serves.
package com.netease.nis.captcha;

public class o_2 {
    public Object b;
}
