package bd.com.robi.myairtellite.packs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bd.com.robi.myairtellite.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Server-side look-ups and the list helpers the pack tests share. */
object PackTestSupport {
    private val http = OkHttpClient()

    /** Signs a fresh number in; a positive balance is put on it through a paid invoice. */
    fun newSubscriber(msisdn: String, balance: Int = 0): String {
        val token = AppTestSupport.tokenFor(msisdn)
        if (balance > 0) {
            val form = FormBody.Builder().add("msisdn", msisdn).add("amount", "$balance").build()
            call(Request.Builder().url(url("api/v1/payments/generate_invoice_url")).post(form), token)
            AppTestSupport.server.invoices().last { it.msisdn == msisdn }.status = "success"
        }
        return token
    }

    /** GET of the stand-in server as the token's subscriber. */
    fun get(path: String, token: String): JsonObject =
        JsonParser.parseString(call(Request.Builder().url(url(path)), token)).asJsonObject

    fun balance(token: String): Double =
        get("api/v1/dashboard/prepaid_balance", token)["_embedded"].asJsonObject["balance_info"]
            .asJsonObject["balance_amt"].asDouble

    /** Names of the subscriber's data plans (one entry per plan). */
    fun dataPlanNames(token: String): List<String> =
        get("api/v1/dashboard/subscribed_plans", token)["_embedded"].asJsonObject["data_plans"].asJsonArray
            .map { it.asJsonObject["product"].asJsonObject["name"].asString }

    private fun url(path: String) = AppTestSupport.server.baseUrl() + path

    private fun call(builder: Request.Builder, token: String): String =
        http.newCall(builder.header("token", token).build()).execute().use { it.body!!.string() }

    /** Waits until the list holds [count] rows and returns it. */
    fun RecyclerView.awaitRows(count: Int): RecyclerView {
        AppTestSupport.waitUntil { (adapter?.itemCount ?: 0) == count && findViewHolderForAdapterPosition(0) != null }
        return this
    }

    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        AppTestSupport.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
