/*
 * Reports whether the given permission is currently granted to the app, using the ContextCompat
 * self-permission check.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtil {
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        val checkSelfPermission = ContextCompat.checkSelfPermission(context, permission)
        return checkSelfPermission == PackageManager.PERMISSION_GRANTED
    }
}
