package app.util

import android.content.Context
import android.content.pm.PackageManager
import c0.a_2

fun Context.isPermissionGranted(permission: String): Boolean {
    val checkSelfPermission = a_2.a(this, permission)
    // Any other result, including denial, returns false.
    return checkSelfPermission == PackageManager.PERMISSION_GRANTED
}
