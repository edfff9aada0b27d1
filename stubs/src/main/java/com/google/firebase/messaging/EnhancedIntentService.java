// Stand-in for the messaging library's intent service base: handles one intent.
package com.google.firebase.messaging;

import android.content.Intent;

public class EnhancedIntentService {
    public static int a;

    public void handleIntent(Intent intent) {
    }
}
