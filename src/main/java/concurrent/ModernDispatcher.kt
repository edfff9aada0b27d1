/*
 * Supplies PlatformRandomBase with the calling thread's ThreadLocalRandom instead of a shared
 * instance.
 */
package concurrent

import random.PlatformRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ModernDispatcher : PlatformRandomBase() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
