/*
 * Checks RequestPermissionContract and RequestIntentContract as launched through a real
 * ComponentActivity's result registry under Robolectric. The permission contract answers at once
 * when the permission is already granted. Otherwise it issues a request, and the grant sent back
 * is parsed into a Boolean. The intent contract starts the intent for a result and hands the
 * ActivityResult to the callback. Each test registers under a key and launches, then drives the
 * framework's side through Robolectric shadows.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contracts launched through an activity's own result registry, as an app uses them. */
@RunWith(RobolectricTestRunner::class)
class ActivityResultContractsTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh activity with an
     * empty registry.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun grantedPermissionIsAnsweredWithoutARequest() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var granted: Boolean? = null

        activity.activityResultRegistry.register("camera", RequestPermissionContract()) { granted = it }
            .launch(Manifest.permission.CAMERA)
        // Runs the queued main-looper work so a posted answer reaches the callback before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, granted)
        // No request reached the activity, which shows the answer came from the granted state
        // alone.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun missingPermissionIsRequestedAndTheGrantParsed() {
        var granted: Boolean? = null
        activity.activityResultRegistry.register("camera", RequestPermissionContract()) { granted = it }
            .launch(Manifest.permission.CAMERA)

        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // Feeds the grant back as the system would, under the request's own code, which routes it
        // to the registered callback.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )

        assertEquals(true, granted)
    }

    @Test
    fun intentContractStartsTheIntentAndPassesTheResultBack() {
        var result: ActivityResult? = null
        activity.activityResultRegistry.register("pick", RequestIntentContract()) { result = it }
            .launch(Intent(Intent.ACTION_PICK).setType("image/*"))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        // Answers the started intent with RESULT_OK and an extra, both of which must reach the
        // ActivityResult unchanged.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("picked", "a.png"))

        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        assertEquals("a.png", result!!.data!!.getStringExtra("picked"))
    }
}
