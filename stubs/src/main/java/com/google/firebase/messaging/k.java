// Stand-in for the messaging library's intent handling step (obfuscated name): no messaging
// service runs here, so handling an intent does nothing.
package com.google.firebase.messaging;

import android.content.Intent;

public class k {
    public static void a(Intent intent) {
    }
}
