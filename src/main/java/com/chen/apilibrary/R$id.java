package com.chen.apilibrary;

/**
 * Constant int view ids only; the private constructor means this class is never instantiated.
 */
public final class R$id {
    public static final int easy_progress_bar = 2131362255;
    public static final int progress_dialog_message = 2131363095;
    public static final int tvName = 2131363526;
    public static final int vStatus = 2131363701;

    private R$id() {
    }
}
