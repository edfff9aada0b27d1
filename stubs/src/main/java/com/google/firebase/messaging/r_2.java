// Stand-in for a messaging library piece (renamed): holds the shared message encoder.
package com.google.firebase.messaging;

import app.click.MultiCallback;

public final class r_2 {
    public static final MultiCallback a = new MultiCallback();
}
