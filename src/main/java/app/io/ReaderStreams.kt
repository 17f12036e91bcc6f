/*
 * Copies a Reader's whole content into a Writer chunk by chunk, or collects it into a String.
 */
package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // A negative count marks end of stream, and each chunk read before that is written and
    // counted.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

fun Reader.readText(): String {
    return StringWriter().let { sw ->
        copyTo(sw)
        sw.toString()
    }
}
