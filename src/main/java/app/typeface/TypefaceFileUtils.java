/*
 * Produces read-only memory-mapped ByteBuffers of font data from two sources: content URIs listed
 * in FontsContractCompat.FontInfo results, and raw resources. URIs are opened through the
 * ContentResolver and mapped directly. A raw resource is first copied into a uniquely named file
 * in the cache directory, then mapped, and then the file is deleted. IOExceptions along either
 * path are caught and come back as null or false instead of being thrown.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import androidx.core.provider.FontsContractCompat;

import java.util.HashMap;
import java.util.Map;

public abstract class TypefaceFileUtils {

    /**
     * Keys the result by URI, so a URI seen twice is mapped only once. A failed mapping stores
     * null under its URI. Because containsKey is then true for that key, a later duplicate is not
     * retried. For example, entries A(ok), B(error), A(ok) give a map with the single key A. The
     * returned map cannot be modified.
     */
    public static Map<Uri, ByteBuffer> loadFontsByUri(
            Context context, FontsContractCompat.FontInfo[] entries, CancellationSignal cancellationSignal) {
        HashMap<Uri, ByteBuffer> fontsMap = new HashMap<Uri, ByteBuffer>();
        for (FontsContractCompat.FontInfo fontEntry : entries) {
            // Only entries whose result code is 0 are loaded. All other entries get no key in the result.
            if (fontEntry.getResultCode() == FontsContractCompat.Columns.RESULT_CODE_OK) {
                Uri uri = fontEntry.getUri();
                if (!fontsMap.containsKey(uri)) {
                    fontsMap.put(uri, mapUriToBuffer(context, cancellationSignal, uri));
                }
            }
        }
        return Collections.unmodifiableMap(fontsMap);
    }

    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        // The descriptor and stream are closed on return, but the mapped buffer stays valid, since
        // a FileChannel mapping does not depend on the channel that created it.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", cancellationSignal)) {
            if (pfd != null) {
                try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                    long size = fis.getChannel().size();
                    return fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, size);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    public static ByteBuffer loadResourceBuffer(Context context, Resources resources, int resourceId) {
        File tmpFile = createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }

        // The finally deletes the temp file on every path out of this try, including a failed
        // copy.
        try {
            // Copy to temp file.
            if (!copyResourceToFile(tmpFile, resources, resourceId)) {
                return null;
            }
            return mapFileToBuffer(tmpFile);
        } finally {
            // The file isn't needed post mapping (mmap).
            tmpFile.delete();
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream in = null;
        try {
            in = resources.openRawResource(resourceId);
            return copyStreamToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean copyStreamToFile(File outputFile, InputStream inputStream) {
        // Disk writes are allowed for this thread only during the copy. The old policy is restored
        // in the finally, even if writing throws.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outputFile, false);
            byte[] buffer = new byte[1024];
            int readLen = 0;
            // Reads up to 1024 bytes at a time until read returns -1. inputStream is left open for
            // the caller to close.
            while ((readLen = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(old);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name includes the process and thread ids. For example, pid 100 and tid 7 give
        // .font100-7-0, then .font100-7-1, and so on. createNewFile only succeeds for a name that
        // does not already exist.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Try up to 100 numbered file names, then give up and return null.
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                boolean created = file.createNewFile();
                if (created) {
                    return file;
                }
            } catch (IOException e) {
                // Failed to create file, try next.
            }
        }
        return null;
    }

    public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            FileChannel channel = inputStream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored and an IOException from close is swallowed, so callers can
        // use this in finally blocks.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
