package bd.com.robi.myairtellite.packs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bd.com.robi.myairtellite.AppTestSupport

/** The server look-up and the list helpers the pack tests share. */
object PackTestSupport {
    /** Names of the subscriber's data plans (one entry per plan). */
    fun dataPlanNames(token: String): List<String> =
        AppTestSupport.getJsonAsSubscriber(token, "api/v1/dashboard/subscribed_plans")["_embedded"].asJsonObject["data_plans"]
            .asJsonArray.map { it.asJsonObject["product"].asJsonObject["name"].asString }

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
