package com.google.firebase.messaging;

/**
 * Holds two values and a kind for its callers (the pay type dialog: first the screen or form,
 * second the dialog, kind 12 for RechargeActivity, 3 for the pay password dialog).
 */
public final class ValuePair {
    public final Object first;
    public final Object second;
    public final int kind;

    public ValuePair(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
