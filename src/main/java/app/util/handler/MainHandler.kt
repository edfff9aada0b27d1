/*
 * Builds an asynchronous Handler on the main looper once, during object initialization, and wraps
 * it in a HandlerExecutor; if creation throws, the executor stays null. createHandler picks either
 * the platform factory or a reflective constructor, depending on API level.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {
    private val executor: HandlerExecutor?

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching means a reflection failure leaves executor null instead of failing object
     * initialization.
     */
    init {
        val temp = runCatching {
            HandlerExecutor(MainHandler.createHandler(Looper.getMainLooper()), false)
        }
        executor = temp.getOrNull()
    }

    // API 28+ uses Handler.createAsync; older versions fall back to the hidden async constructor
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val obj = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return obj as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, a plain synchronous Handler is returned instead.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
