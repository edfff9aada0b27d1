package com.chen.apilibrary;

/**
 * Constant int layout ids only; the private constructor means this class is never instantiated.
 */
public final class R$layout {
    public static final int progress_dialog = 2131559034;
    public static final int view_server_url = 2131559084;

    private R$layout() {
    }
}
