package com.pelrira.wallet;

/**
 * String resource IDs, type 0x11. Resolve them with Context.getString or setText(int), and never
 * concatenate the raw int into text.
 */
public final class R$string {
    public static final int action_sign_in = 0x7f110140;
    
    public static final int action_sign_in_short = 0x7f110141;
    
    public static final int app_name = 0x7f110157;
    
    public static final int invalid_password = 0x7f1103e6;
    
    public static final int invalid_username = 0x7f1103e7;
    
    public static final int login_failed = 0x7f110434;
    
    public static final int prompt_email = 0x7f110506;
    
    public static final int prompt_password = 0x7f110507;
    
    public static final int welcome = 0x7f1105f0;
    
    private R$string() {}
}
