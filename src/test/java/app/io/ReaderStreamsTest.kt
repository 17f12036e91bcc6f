/*
 * Checks Reader copyTo and readText on input that needs more than one buffer fill.
 */
package app.io

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.StringReader
import java.io.StringWriter

class ReaderStreamsTest {

    @Test
    fun copyToCopiesEveryCharAcrossBufferRefillsAndCountsThem() {
        val out = StringWriter()

        // The 4-char buffer is refilled several times over the 18-char string, and ৳ counts as one
        // char.
        val copied = StringReader("referral link ৳ 99").copyTo(out, bufferSize = 4)

        assertEquals("referral link ৳ 99", out.toString())
        assertEquals(18L, copied)
    }

    @Test
    fun readTextReturnsTextLongerThanOneBuffer() {
        val text = "0123456789".repeat(2_000)

        assertEquals(text, StringReader(text).readText())
    }
}
