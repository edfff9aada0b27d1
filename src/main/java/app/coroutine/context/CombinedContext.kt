/*
 * Stores a coroutine context as a left-leaning chain in which each node adds one element to the
 * context on its left. Lookups walk from the newest element leftwards, fold visits the elements
 * oldest first, and minusKey rebuilds only the part of the chain that changes.
 */
package app.coroutine.context

/**
 * A context of two or more elements: the left context plus one element.
 */
class CombinedContext(private val left: CoroutineContext, private val element: Element) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? {
        // A loop walks nested nodes without recursion and hands off only to the leftmost context,
        // which is not a combined one.
        var cur = this
        while (true) {
            @Suppress("UNCHECKED_CAST")
            if (cur.element.key == key) return cur.element as E
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold<Any?>(this, FoldOperation.PLUS_FOLD) as CoroutineContext

    override fun minusKey(key: Key<*>): CoroutineContext {
        if (element.key == key) return left
        // For example, [A, B] minus A gives Empty on the left, so B alone is returned. If nothing
        // was removed, this is reused.
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String = "[" + fold("", FoldOperation.STRING_FOLD) + "]"
}
