// Stand-in for the coroutine library's Rx await observers (renamed package): resume the waiting
// coroutine with the completion, the value or the error.
package rx

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CompletableContinuationObserver(private val cont: CancellableContinuation<Unit>) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        cont.invokeOnCancellation { d.dispose() }
    }

    override fun onComplete() {
        cont.resume(Unit)
    }

    override fun onError(e: Throwable) {
        cont.resumeWithException(e)
    }
}

class SingleContinuationObserver<T : Any>(private val cont: CancellableContinuation<T>) : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
        cont.invokeOnCancellation { d.dispose() }
    }

    override fun onSuccess(t: T) {
        cont.resume(t)
    }

    override fun onError(e: Throwable) {
        cont.resumeWithException(e)
    }
}
