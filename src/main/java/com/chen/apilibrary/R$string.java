package com.chen.apilibrary;

/**
 * Constant int string ids only; the private constructor means this class is never instantiated.
 */
public final class R$string {
    public static final int app_name = 2131820887;

    private R$string() {
    }
}
