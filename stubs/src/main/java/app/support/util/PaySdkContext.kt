// Stand-in for the payment SDK's global context (app key, device id, context) and its statistics
// upload, which CommonUtils' statistics record reads. The decompiled code named them after the
// app's MultiCallback, session CallbackDispatcher and core2 DispatchTask, which declare none of
// these members. The upload is a plain stand-in: nothing is sent.
package app.support.util

import android.content.Context

object PaySdkContext {
    @JvmField var target: Any? = null
    @JvmField var deviceId: String = "-"
    @JvmField var appKey: String = "-"

    @JvmStatic fun obtain(): PaySdkContext = this

    @JvmStatic fun from(context: Context): PaySdkContext {
        if (target == null) target = context.applicationContext
        return this
    }
}

class StatisticUpload(val context: Context?, val record: String?) : Runnable {
    override fun run() {}
}
