package bd.com.robi.myairtellite.network

import app.api.ApiClient
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.network_utils.APIInterface
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requests that no screen makes yet, as the server is to receive and answer them. */
@RunWith(RobolectricTestRunner::class)
class APIInterfaceTest {

    @Test
    fun migratablesTakeTheInvoiceInThePathAndNotificationsKeepTheServersPayload() {
        // Signed in, so requests carry a subscriber token.
        AppTestSupport.signIn()
        // Canned body in the server's embedded-list shape, which the call passes through
        // unchanged.
        AppTestSupport.answering(
            "/api/v1/notifications" to MockResponse().setBody("""{"_embedded":{"notifications":[{"title":"Bonus data"}]}}""")
        )
        // Built from the app's own Retrofit, so base URL and client setup match what the screens
        // would use.
        val api = ApiClient.instance.getRetrofit().create(APIInterface::class.java)

        // request() builds the call without sending it; the invoice goes into the path as given.
        assertEquals("/api/v1/products/migratables/INV-7", api.migrateProduct("INV-7").request().url.encodedPath)
        // execute runs synchronously; the body is read as a JSON object and the embedded array is
        // taken from it.
        val notifications = api.notification.execute().body()!!["_embedded"].asJsonObject["notifications"].asJsonArray
        assertEquals("Bonus data", notifications[0].asJsonObject["title"].asString)
    }
}
