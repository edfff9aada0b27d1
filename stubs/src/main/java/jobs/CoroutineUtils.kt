// Stand-in for kotlinx-coroutines job-state internals (completing marker, boxed state, failed
// result) used by CommonUtils.invokeAndComplete; the served library keeps them internal.
package jobs

class ResultFailure(val handled: Boolean, val cause: Throwable)

object CoroutineUtils {
    @JvmField val COMPLETING_WAITING: Any = Any()

    @JvmStatic fun unboxState(state: Any?): Any? = state
}
