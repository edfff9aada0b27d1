package com.google.firebase.messaging;

/**
 * Holds two values and a kind for its callers (the pay type dialog: c the screen or form, b the
 * dialog, a 12 for RechargeActivity, 3 for the pay password dialog).
 */
public final class h_2 {
    public final Object c;
    public final Object b;
    public final int a;

    public h_2(Object c, Object b, int a) {
        this.c = c;
        this.b = b;
        this.a = a;
    }
}
