/*
 * Supplies the default IntSampler, creating a new RandomHolder on each call.
 */
package app.platform

import app.sampling.IntSampler
import app.sampling.RandomHolder

internal object PlatformSamplers {
    fun createDefault(): IntSampler = RandomHolder()
}
