package com.chen.apilibrary;

/**
 * Constant int ids only; the private constructor means this class is never instantiated.
 */
public final class R$color {
    public static final int theme_light = 2131100273;
    public static final int theme_main = 2131100274;
    public static final int theme_second = 2131100275;

    private R$color() {
    }
}
