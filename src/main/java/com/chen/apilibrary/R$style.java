package com.chen.apilibrary;

/**
 * Constant int style ids only; the private constructor means this class is never instantiated.
 */
public final class R$style {
    public static final int dialog_style = 2131886872;

    private R$style() {
    }
}
