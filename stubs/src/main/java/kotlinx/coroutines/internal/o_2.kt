// Stand-in for the kotlinx-coroutines scope coroutine (its internal make-completing step) used by
// CommonUtils.invokeAndComplete: completes once and returns the final state.
package kotlinx.coroutines.internal

open class o_2 {
    var state: Any? = null

    fun D(proposed: Any?): Any? {
        state = proposed
        return proposed
    }
}
