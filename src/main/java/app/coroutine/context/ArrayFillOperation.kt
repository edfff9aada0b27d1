/*
 * Stores each element passed in at the array slot named by the shared counter, then advances that
 * counter by one.
 */
package app.coroutine.context

import kotlin.jvm.internal.Ref

internal class ArrayFillOperation(
    private val array: Array<CoroutineContext>,
    private val index: Ref.IntRef
) : (Any?, Element) -> Unit {
    override fun invoke(ignored: Any?, element: Element) {
        val i = index.element
        index.element = i + 1
        array[i] = element
    }
}
