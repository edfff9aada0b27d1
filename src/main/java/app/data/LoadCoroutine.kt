package app.data

import h7.d0_2

/**
 * Returns whatever j() yields on the receiver, typed only as Any?.
 */
suspend fun d0_2.loadCoroutine(): Any? = j()
