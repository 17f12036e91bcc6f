/*
 * Supplies the random property with a java.util.Random that is created lazily and kept separately
 * for each thread.
 */
package app.sampling

import java.util.Random

internal class RandomHolder : Sampler() {
    // One Random per thread
    private val holder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = holder.get()
}
