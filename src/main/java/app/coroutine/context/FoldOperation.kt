/*
 * Two fold steps picked by kind. Kind 0 joins the elements' text with ", ", starting without a
 * comma when the accumulator is empty. Kind 1 merges an element into a context: any entry with the
 * same key is replaced, and an interceptor is kept as the last entry.
 */
package app.coroutine.context

public class FoldOperation private constructor(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        if (kind == 0) {
            val s = o as String
            val element = o1 as Element
            if (s.length == 0) return element.toString()
            return s + ", " + element
        }

        val k1 = o as CoroutineContext
        val element = o1 as Element
        val k2 = k1.minusKey(element.key)
        if (k2 === EmptyContext) {
            return element
        }
        val h = k2[InterceptorKey] as Interceptor2?
        if (h == null) {
            return CombinedContext(k2, element)
        }
        // The interceptor is taken out and re-added after the new element, so a context of a and h
        // plus b becomes CombinedContext(CombinedContext(a, b), h).
        val k3 = k2.minusKey(InterceptorKey)
        return if (k3 == EmptyContext) {
            CombinedContext(element, h)
        } else {
            CombinedContext(CombinedContext(k3, element), h)
        }
    }

    companion object {
        public val STRING_FOLD = FoldOperation(0)
        public val PLUS_FOLD = FoldOperation(1)
    }
}
