package app.coroutine.context

/**
 * A set of Elements, each found by its Key.
 */
interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext
}

/** The key an Element is found by. */
interface Key<E : Element>

/** A member of a CoroutineContext, itself a context holding only itself. */
interface Element : CoroutineContext {
    val key: Key<*>
}

/** The interceptor element, which plus keeps outermost. */
interface Interceptor2 : Element

/** Key of the interceptor element. */
object InterceptorKey : Key<Interceptor2>
