/*
 * Requests a single runtime permission by reusing the multiple-permissions request, and yields
 * true when that permission is granted.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class RequestPermissionContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    /**
     * A permission that is already granted returns true at once and skips the dialog; null means
     * the request must be launched.
     */
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        val result = ContextCompat.checkSelfPermission(context, input)
        if (result == PackageManager.PERMISSION_GRANTED) {
            return SynchronousResult(true)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled result or one with no data counts as denied.
        if (resultCode != Activity.RESULT_OK || intent == null) return false
        val grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
        // Only one permission is requested, so any granted entry means it was granted; a missing
        // grant array yields false.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true
    }
}
