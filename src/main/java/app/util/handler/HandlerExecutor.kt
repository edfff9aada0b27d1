package app.util.handler

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs work on a Handler's looper; with invokeImmediately, work submitted on that looper runs at once.
 */
class HandlerExecutor(val handler: Handler, val invokeImmediately: Boolean) : Executor {
    override fun execute(command: Runnable) {
        if (invokeImmediately && Looper.myLooper() == handler.looper) {
            command.run()
        } else {
            handler.post(command)
        }
    }
}
