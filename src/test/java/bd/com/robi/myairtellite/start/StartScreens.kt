package bd.com.robi.myairtellite.start

import android.content.Intent
import bd.com.robi.myairtellite.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import java.util.concurrent.atomic.AtomicInteger

/** What the start, sign-in and profile tests share. */
object StartScreens {
    private val next = AtomicInteger((System.nanoTime() % 10_000).toInt())
    private val http = OkHttpClient()

    /** A number no other test has used in this run (a new subscriber once it signs in). */
    fun freshNumber(): String = "880151%07d".format(next.incrementAndGet())

    /** The server's user info for the subscriber of [token]. */
    fun userInfo(token: String): JsonObject = http.newCall(
        Request.Builder().url(AppTestSupport.server.baseUrl() + "api/lite/users/info").header("token", token).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Gives the subscriber of [token] a name, so it is no longer new. */
    fun name(token: String, name: String) {
        http.newCall(
            Request.Builder().url(AppTestSupport.server.baseUrl() + "api/v1/user").header("token", token)
                .put(FormBody.Builder().add("nickname", name).build()).build()
        ).execute().close()
    }

    /** Waits for the next screen the app opens, checks its class and returns its intent. */
    fun nextScreen(type: Class<*>): Intent =
        AppTestSupport.nextStartedActivity().also { assertEquals(type.name, it.component!!.className) }
}
