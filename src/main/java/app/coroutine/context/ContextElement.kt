/*
 * A context holding one element under its own key: folding applies the operation once to this
 * element, and lookup and removal by key go through AppUtils.
 */
package app.coroutine.context

import app.session.AppUtils

public abstract class ContextElement(override val key: Key<*>) : Element {
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    public override fun <E : Element> get(key: Key<E>): E? = AppUtils.getElementByKey(this, key)
    public override fun minusKey(key: Key<*>): CoroutineContext = AppUtils.removeElementByKey(this, key)
    public override operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context changes nothing, so this element is returned without folding.
        return if (context === EmptyContext) {
            this
        } else {
            context.fold(this, FoldOperation.PLUS_FOLD) as CoroutineContext
        }
    }
}
