/*
 * Checks the shared IntSampler: bounded draws stay in range and cover it, unbounded draws vary,
 * and a serialization round trip gives back the same instance.
 */
package app.sampling

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class IntSamplerTest {

    @Test
    fun sharedSamplerDrawsWithinTheBound() {
        val draws = (1..2_000).map { IntSampler.nextIntBounded(7) }

        assertTrue(draws.all { it in 0 until 7 })
        // 2,000 draws over 7 values are expected to hit every value at least once.
        assertTrue(draws.toSet().size == 7)
        assertTrue((1..20).map { IntSampler.nextInt() }.toSet().size > 1)
    }

    @Test
    fun deserializingTheSharedSamplerGivesTheSameInstance() {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(IntSampler) } }

        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }

        assertSame(IntSampler, read)
    }
}
