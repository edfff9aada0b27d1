package com.pelrira.wallet;

/**
 * Animation resource IDs, type 0x01. The private constructor keeps this a holder of constants
 * only.
 */
public final class R$anim {
    public static final int slide_in_bottom = 0x7f010034;
    
    public static final int slide_out_bottom = 0x7f010037;
    
    private R$anim() {}
}
