package com.calviro.im;

/**
 * XML resource IDs, readable as a parser through Resources.getXml.
 */
public final class R$xml {
    private R$xml() {
    }

    public static final int filepaths = 2132017153;

    public static final int network_config = 2132017154;
}
