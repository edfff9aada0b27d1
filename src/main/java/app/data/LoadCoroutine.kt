package app.data

import kotlinx.coroutines.Deferred

/**
 * Returns whatever await() yields on the receiver, typed only as Any?.
 */
suspend fun Deferred<*>.loadCoroutine(): Any? = await()
