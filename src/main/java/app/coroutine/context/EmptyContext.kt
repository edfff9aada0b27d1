/*
 * Context with no elements: lookups give null, folds return the initial value unchanged, adding
 * returns the other context, and removing any key returns itself.
 */
package app.coroutine.context

import java.io.Serializable

public object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Deserialization gives back the singleton instead of a new copy.
     */
    private fun readResolve(): Any = EmptyContext
    public override fun <E : Element> get(key: Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: Key<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
