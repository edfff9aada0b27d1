package com.calviro.im;

/**
 * Raw resource IDs, readable as streams through Resources.openRawResource.
 */
public final class R$raw {
    private R$raw() {
    }

    public static final int new_message = 2131755009;

    public static final int private_ring = 2131755010;
}
