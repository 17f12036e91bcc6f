/*
 * Checks TypefaceFileUtils font loading. Font URIs are mapped into read-only buffers keyed by URI.
 * A raw resource is copied to a temporary file, mapped, and the file removed.
 */
package app.typeface

import android.net.Uri
import androidx.core.provider.FontsContractCompat.FontInfo
import bd.com.robi.myairtellite.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class TypefaceFileUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Copies the bytes left in the buffer into a new array, advancing the buffer's position.
     */
    private fun ByteBuffer.bytes() = ByteArray(remaining()).also { get(it) }

    @Test
    fun fontUrisAreMappedIntoReadOnlyBuffers() {
        val font = Uri.fromFile(File(context.cacheDir, "font.ttf").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) })
        val notFound = Uri.parse("content://fonts/missing")

        // Two entries share one URI and the third points at nothing, so the map should hold just
        // one buffer, for that file.
        val fonts = TypefaceFileUtils.loadFontsByUri(context, arrayOf(
            FontInfo(font, 0, 400, false, 0),
            FontInfo(font, 1, 700, false, 0),
            FontInfo(notFound, 0, 400, false, 1)), null)

        assertEquals(setOf(font), fonts.keys)
        assertTrue(fonts[font]!!.isReadOnly)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), fonts[font]!!.bytes())
    }

    @Test
    fun rawResourceIsCopiedToATempFileMappedAndTheFileRemoved() {
        val expected = context.resources.openRawResource(R.drawable.ic_more).use { it.readBytes() }

        val buffer = TypefaceFileUtils.loadResourceBuffer(context, context.resources, R.drawable.ic_more)

        assertArrayEquals(expected, buffer!!.bytes())
        // No file starting with ".font" may remain in the cache directory once the buffer is
        // loaded.
        assertTrue(context.cacheDir.listFiles()!!.none { it.name.startsWith(".font") })
    }
}
