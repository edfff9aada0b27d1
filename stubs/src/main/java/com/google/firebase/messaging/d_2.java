// Stand-in for the messaging SDK's bounded input stream that CommonUtils.readAllBytes reads.
package com.google.firebase.messaging;

import java.io.FilterInputStream;
import java.io.InputStream;

public class d_2 extends FilterInputStream {
    public d_2(InputStream in) {
        super(in);
    }
}
