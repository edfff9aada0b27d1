/*
 * Supplies PlatformRandomBase with whatever Random its RandomThreadLocal returns.
 */
package random

import java.util.Random

internal class LegacyDispatcher : PlatformRandomBase() {
    val implStorage = RandomThreadLocal(0)
    override fun getRandom(): Random {
        return implStorage.get()
    }
}
