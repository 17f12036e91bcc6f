/*
 * Drives the internet pack list: the rows shown after sign-in, a tap that opens purchase
 * confirmation, the campus-3 list reached from a dashboard tile and its migration to campus, a
 * migration the server refuses, and pull-to-refresh. open() starts the screen with an optional
 * product type under arg_special_bundle, which decides which packs are listed. list and titles()
 * read the rows through PackTestSupport, which scrolls each row into view before it is bound.
 */
package bd.com.robi.myairtellite.packs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiManager
import app.databinding.ItemInternetPackBinding
import app.util.AppState
import app.util.ProductTypes
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.internet_pack.InternetPackActivity
import bd.com.robi.myairtellite.activity.purchase_confirmation.PurchaseConfirmationActivity
import bd.com.robi.myairtellite.dashboard.DashboardScreens
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import bd.com.robi.myairtellite.packs.PackTestSupport.awaitRows
import bd.com.robi.myairtellite.packs.PackTestSupport.row
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InternetPackTest {

    /**
     * With a null type the extra is left out, so the activity gets a plain start intent.
     */
    private fun open(productType: String? = null): InternetPackActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InternetPackActivity::class.java)
        productType?.let { intent.putExtra("arg_special_bundle", it) }
        return Robolectric.buildActivity(InternetPackActivity::class.java, intent).setup().get()
    }

    private val Activity.list get() = findViewById<RecyclerView>(R.id.recycler_view_internet_pack)

    /**
     * Binds each adapter position in turn, and row() scrolls to it first, so positions off screen
     * are read too.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { ItemInternetPackBinding.bind(row(it)).title.text.toString() }

    @Test
    fun listsTheServersPacksAndOpensPurchaseConfirmation() {
        AppTestSupport.signIn()
        val list = open().list.awaitRows(5)
        val row = ItemInternetPackBinding.bind(list.row(1))
        assertEquals("1 GB", row.title.text.toString())
        assertEquals("৳100", row.price.text.toString())
        assertEquals("7 Days | Auto renew", row.validityAutoRnw.text.toString())

        row.root.performClick()
        val next = AppTestSupport.nextStartedActivity()
        assertEquals(PurchaseConfirmationActivity::class.java.name, next.component!!.className)
        // Decoding the JSON in bundleKeyInternetPackData checks the plan id that the purchase will
        // use.
        val pack = Gson().fromJson(next.getStringExtra("bundleKeyInternetPackData"), DataPackage::class.java)
        assertEquals("DP-1GB-7D", pack.planId)
    }

    /** From the dashboard: the tile hands on the main product's type and hears of the migration. */
    @Test
    fun campus3TileListsOnlyInternetPacksAndMigratesToCampus() {
        val token = AppTestSupport.tokenFor("8801555555555")
        AppTestSupport.signIn(token)
        val dashboard = DashboardScreens.openDashboard().get()
        // Waits until the dashboard has stored the campus-3 type in AppState, the type the tile
        // hands on, before any tap.
        AppTestSupport.waitUntil { AppState.mainProductType == ProductTypes.productCampus3 }
        val grid = dashboard.findViewById<RecyclerView>(R.id.recyclerview_dashboard)
        // Taps the second tile and returns the intent it started for a result, checking the
        // request code each time. The lambda is reused after the migration, so both lists are
        // opened from the dashboard's own intent.
        val tapDataPacks = {
            grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            shadowOf(dashboard).nextStartedActivityForResult.also { assertEquals(2336, it.requestCode) }.intent
        }

        val started = tapDataPacks()
        val activity = Robolectric.buildActivity(InternetPackActivity::class.java, started).setup().get()
        // A campus-3 subscriber sees exactly these three packs, in this order, with the campus
        // message visible.
        assertEquals(listOf("500 MB", "1 GB", "5 GB"), activity.list.awaitRows(3).titles())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvCampusMessage).visibility)

        activity.findViewById<View>(R.id.btnMigrate).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // Once the server accepts the migration, the screen finishes with RESULT_OK, and the
        // product type is then read back from the server's account products.
        AppTestSupport.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val products = AppTestSupport.getJsonAsSubscriber(token, "api/v1/products/account_products")
        assertEquals(ProductTypes.productCampus, products["_embedded"].asJsonObject["product_type"].asString)

        // Back on the dashboard, the next tap opens the list without the campus-3 part, campus packs included.
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, null)
        // receiveResult above returns RESULT_OK for the first intent to the dashboard, as the
        // system would when the list closes. Only then is the tile tapped again.
        val after = Robolectric.buildActivity(InternetPackActivity::class.java, tapDataPacks()).setup().get()
        assertTrue("Campus 2 GB" in after.list.awaitRows(5).titles())
        assertEquals(View.GONE, after.findViewById<View>(R.id.btnMigrate).visibility)
    }

    @Test
    fun refusedMigrationShowsTheErrorAndTheButtonAgain() {
        AppTestSupport.signIn() // an internet subscriber: the server refuses the move
        val activity = open(ProductTypes.productCampus3)
        activity.list.awaitRows(3)
        val button = activity.findViewById<View>(R.id.btnMigrate)

        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // The button hides as soon as the dialog is confirmed, before any reply, and comes back
        // only when the refusal arrives. The screen stays open.
        assertEquals(View.GONE, button.visibility)
        AppTestSupport.waitUntil { button.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.common_api_error_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pullToRefreshReloadsAListByProductType() {
        AppTestSupport.signIn()
        val activity = open(ProductTypes.productCampus)
        assertEquals(listOf("Campus 2 GB", "Campus 10 GB"), activity.list.awaitRows(2).titles())
        val shown = ApiManager.dataPackWithType

        // Assumes the list sits two levels below the SwipeRefreshLayout; the cast fails if the
        // layout nesting changes.
        val refresh = activity.list.parent.parent as SwipeRefreshLayout
        // SwipeRefreshLayout offers no public getter for its listener, so reflection reads the
        // private mListener field to run the same refresh a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        // Refreshing is set first, so the wait below ends only when the activity turns the spinner
        // off after reloading.
        refresh.isRefreshing = true
        listener.onRefresh()
        AppTestSupport.waitUntil { !refresh.isRefreshing }
        // A different list object in ApiManager.dataPackWithType shows that the list was fetched
        // again rather than redrawn from the old one.
        assertNotSame(shown, ApiManager.dataPackWithType)
        assertEquals(2, activity.list.adapter!!.itemCount)
    }
}
