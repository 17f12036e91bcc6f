package bd.com.robi.myairtellite.start

import android.content.Intent
import bd.com.robi.myairtellite.AppTestSupport
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals

/** What the start, sign-in and profile tests share. */
object StartScreens {
    /** The server's user info for the subscriber of [token]. */
    fun userInfo(token: String): JsonObject = AppTestSupport.getJsonAsSubscriber(token, "api/lite/users/info")

    /** Waits for the next screen the app opens, checks its class and returns its intent. */
    fun nextScreen(type: Class<*>): Intent =
        AppTestSupport.nextStartedActivity().also { assertEquals(type.name, it.component!!.className) }
}
