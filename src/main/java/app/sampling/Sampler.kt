package app.sampling

import java.util.Random

/**
 * An IntSampler drawing from the java.util.Random its subclass supplies.
 */
internal abstract class Sampler : IntSampler() {
    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()

    override fun nextIntBounded(bound: Int): Int = random.nextInt(bound)
}
