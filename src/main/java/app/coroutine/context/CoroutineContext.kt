package app.coroutine.context

/*
 * The context types these files name are Kotlin's own coroutine context types, so their contexts
 * work with real coroutines (and with AppUtils, which takes kotlin.coroutines elements).
 */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias Element = kotlin.coroutines.CoroutineContext.Element
typealias Key<E> = kotlin.coroutines.CoroutineContext.Key<E>
typealias Interceptor2 = kotlin.coroutines.ContinuationInterceptor
typealias InterceptorKey = kotlin.coroutines.ContinuationInterceptor.Key
