// Stand-in for the payment SDK's device-id helper: a random id kept for the process.
package com.ta.utdid2.device;

import android.content.Context;

import java.util.UUID;

public class UTDevice {
    private static String utdid;

    public static synchronized String getUtdid(Context context) {
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "");
        }
        return utdid;
    }
}
