/*
 * Declares an int sampler with plain and bounded draws, and its companion is itself a sampler
 * backed by the platform default. Serializing the companion writes SerializedForm in its place.
 * Reading that form back returns the companion, so deserialization gives the same object rather
 * than a copy.
 */
package app.sampling

import app.platform.PlatformSamplers
import java.io.Serializable

public abstract class IntSampler {
    public abstract fun nextInt(): Int
    public abstract fun nextIntBounded(bound: Int): Int

    // Shared instance that forwards every call to the platform's default sampler
    public companion object : IntSampler(), Serializable {
        private val defaultSampler: IntSampler = PlatformSamplers.createDefault()

        private object SerializedForm : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = IntSampler
        }

        private fun writeReplace(): Any {
            return SerializedForm
        }

        override fun nextInt(): Int {
            return defaultSampler.nextInt()
        }

        override fun nextIntBounded(bound: Int): Int {
            return defaultSampler.nextIntBounded(bound)
        }
    }
}
