// Stand-in for the messaging library's pending-intent record (obfuscated name): the intent and
// the completion it releases.
package com.google.firebase.messaging;

import android.content.Intent;

public class f0 {
    public interface Completion {
        void c(Object result);
    }

    public Intent a;
    public Completion b;
}
