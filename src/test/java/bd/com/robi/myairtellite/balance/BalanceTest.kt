package bd.com.robi.myairtellite.balance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.CurrentUsageFragmentBinding
import app.databinding.CurrentUsageItemBinding
import app.tabs.TabPagerAdapter
import app.api.ApiManager
import app.util.AppState
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.balance.CurrentUsageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A phone of 360 x 800 dp: the default 470 dp leaves the usage pager no height below the cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BalanceTest {
    /**
     * Buys through the server, not the screen, so the pack only shows once the screen loads or
     * reloads.
     */
    private fun buyDataPack(token: String, planId: String) =
        AppTestSupport.postAsSubscriber(token, "api/v1/data_packages", "plan_id" to planId)

    private fun open(token: String, type: String): BalanceActivity {
        AppTestSupport.signIn(token)
        AppState.selectedMsisdnType = type
        // setup() takes the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
    }

    /** The list of the usage tab at [position] (0 data, 1 voice, 2 SMS). */
    private fun BalanceActivity.usageTab(position: Int): CurrentUsageFragmentBinding {
        // The fragment's view exists only once the pager has attached it, so the wait runs the
        // looper until then.
        val fragment = (binding.viewPagerUsage.adapter as TabPagerAdapter).getItem(position)
        AppTestSupport.waitUntil { fragment.view != null }
        return CurrentUsageFragmentBinding.bind(fragment.requireView())
    }

    private fun RecyclerView.awaitRow(position: Int): CurrentUsageItemBinding {
        // Waits until the adapter has the row, then scrolls so the list binds a holder for it; a
        // position that is not laid out has no holder.
        AppTestSupport.waitUntil { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        AppTestSupport.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return CurrentUsageItemBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun SwipeRefreshLayout.pull() {
        isRefreshing = true
        // mListener is the widget's private refresh listener; calling it directly runs the
        // screen's refresh as a pull would. isRefreshing is set first so that the later wait for
        // it to go false shows the screen ended the refresh.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Row expiry dates use a two-digit year, unlike the four-digit year in the header's expiry
     * text.
     */
    private fun shortDate(daysAhead: Long) =
        LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.ofPattern("dd MMM yy", Locale.ENGLISH))

    @Test
    fun prepaidShowsBalanceExpiryProductPackCountAndThePlansByTab() {
        // The header's 101 is what remains of the 500 after the pack and the bundle below are
        // bought from it.
        val token = AppTestSupport.subscriberWithBalance("8801700000901", balance = 500)
        buyDataPack(token, "DP-1GB-7D")
        AppTestSupport.postAsSubscriber(token, "api/v1/bundles", "bundle_id" to "BN-COMBO-2")

        val activity = open(token, "PREPAID")
        AppTestSupport.waitUntil { activity.binding.totalPack.text.isNotEmpty() && activity.binding.pack.text.isNotEmpty() }
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        assertEquals("101", activity.binding.textView2.text.toString())
        assertEquals("Expires on $today", activity.binding.expireTime.text.toString())
        assertEquals(View.GONE, activity.binding.dueStatus.visibility)
        assertEquals("Basic Prepaid", activity.binding.pack.text.toString())
        assertEquals("+ 4 active packs", activity.binding.totalPack.text.toString())

        val data = activity.usageTab(0).rvUsage
        // Two data rows: the bought pack, then the bundle's data with its 3 GB total.
        AppTestSupport.waitUntil { data.adapter?.itemCount == 2 }
        val pack = data.awaitRow(0)
        assertEquals("1 GB 7 Days", pack.tvPackName.text.toString())
        // Nothing has been used yet, so consumed is 0 of the pack's 1024 MB.
        assertEquals("0", pack.tvConsumedAmount.text.toString())
        assertEquals("of 1024 MB", pack.tvTotalAmount.text.toString())
        assertEquals("Expires on ${shortDate(7)}", pack.tvExpiryDate.text.toString())
        assertEquals("of 3 GB", data.awaitRow(1).tvTotalAmount.text.toString())
        val voice = activity.usageTab(1).rvUsage.awaitRow(0)
        assertEquals("3 GB + 150 Minutes + 100 SMS", voice.tvPackName.text.toString())
        assertEquals("150", voice.tvConsumedAmount.text.toString())
        assertEquals("Expires on ${shortDate(30)}", voice.tvExpiryDate.text.toString())
        assertEquals("sms", activity.usageTab(2).rvUsage.awaitRow(0).tvConsumptionText.text.toString())
    }

    /** A balance or bill fetch that fails in transport may be retried from its own callback, and the retry is answered. */
    @Test
    fun aFetchRetriedFromItsFailureCallbackIsAnswered() {
        AppTestSupport.signIn()
        // Starting the error server and shutting it down at once leaves the app pointed at a
        // closed port, so each first fetch fails in transport.
        AppTestSupport.answering().shutdown()
        val retries = mutableListOf<Boolean>()
        // The retry is issued from inside the failure callback; each retry adds its outcome, so
        // two entries mean both retry callbacks ran, whatever they returned.
        ApiManager.fetchBalance { ok, _ -> if (!ok) ApiManager.fetchBalance { retried, _ -> retries += retried } }
        ApiManager.fetchPostpaidBill { ok, _ -> if (!ok) ApiManager.fetchPostpaidBill { retried, _ -> retries += retried } }
        AppTestSupport.waitUntil { retries.size == 2 }
    }

    /** A recreated screen (a turned phone) gets its usage tabs back from the framework, each with its list. */
    @Test
    fun recreatedUsageTabsKeepTheirLists() {
        val token = AppTestSupport.subscriberWithBalance("8801700000904", balance = 200)
        buyDataPack(token, "DP-1GB-7D")
        AppTestSupport.signIn(token)
        AppState.selectedMsisdnType = "prepaid"
        // recreate() destroys and rebuilds the activity as a rotation does, so the fragments found
        // below are the ones the framework restored.
        val activity = Robolectric.buildActivity(BalanceActivity::class.java).setup().recreate().get()

        val data = activity.supportFragmentManager.fragments.filterIsInstance<CurrentUsageFragment>().first()
        AppTestSupport.waitUntil { data.view != null }
        val row = CurrentUsageFragmentBinding.bind(data.requireView()).rvUsage.awaitRow(0)
        assertEquals("1 GB 7 Days", row.tvPackName.text.toString())
    }

    @Test
    fun postpaidShowsTheDueTheCreditLimitAndTheDaysToTheNextBill() {
        val token = AppTestSupport.tokenFor("8801912345678")
        // The expected due is read from the server's own postpaid reply, so the test follows
        // whatever amount is seeded.
        val due = AppTestSupport.getJsonAsSubscriber(token, "api/v1/dashboard/postpaid_usage")["_embedded"].asJsonObject["billing_reference"]
            .asJsonArray[0].asJsonObject["balance_summary"].asJsonObject["total_outstanding_amt"].asDouble

        val activity = open(token, "postpaid")
        AppTestSupport.waitUntil { activity.binding.expireTime.text.isNotEmpty() && activity.binding.pack.text.isNotEmpty() }
        // "##.##" keeps at most two decimals and drops trailing zeros, so a due of 99.0 shows as
        // 99.
        assertEquals(DecimalFormat("##.##").format(due), activity.binding.textView2.text.toString())
        assertEquals("Total due", activity.binding.dueStatusPostPaid.text.toString())
        // Grouped with the default locale, so the 1500 limit is expected in the same form the
        // screen gives it.
        assertEquals("Credit limit ৳" + NumberFormat.getInstance().format(1500), activity.binding.dueStatus.text.toString())
        assertEquals("12 days left to next bill", activity.binding.expireTime.text.toString())
        assertEquals("Flex Postpaid", activity.binding.pack.text.toString())
    }

    @Test
    fun turningAutoRenewOffClosesItOnTheServerAndTheReloadedRowDropsTheSwitch() {
        val token = AppTestSupport.subscriberWithBalance("8801700000902", balance = 200)
        buyDataPack(token, "DP-1GB-7D")
        val activity = open(token, "prepaid")
        val row = activity.usageTab(0).rvUsage.awaitRow(0)
        assertEquals(View.VISIBLE, row.switchAutoRenew.visibility)
        assertTrue(row.switchAutoRenew.isChecked)

        // The click flips the switch at once; the server call and the reload follow on the looper.
        row.switchAutoRenew.performClick()
        assertFalse(row.switchAutoRenew.isChecked)
        val list = activity.usageTab(0).rvUsage
        // After the close, the list reloads and row 0 rebinds with its switch hidden, as the pack
        // no longer auto-renews.
        AppTestSupport.waitUntil {
            val shown = list.findViewHolderForAdapterPosition(0)?.itemView
            shown != null && CurrentUsageItemBinding.bind(shown).switchAutoRenew.visibility == View.GONE
        }
        // Confirms on the server that the first data plan's auto_renew became "no".
        val plan = AppTestSupport.getJsonAsSubscriber(token, "api/v1/dashboard/subscribed_plans")["_embedded"].asJsonObject["data_plans"].asJsonArray[0]
        assertEquals("no", plan.asJsonObject["product"].asJsonObject["auto_renew"].asString)
    }

    @Test
    fun anEmptyTabShowsItsPlaceholderAndPullToRefreshCountsANewPack() {
        val token = AppTestSupport.subscriberWithBalance("8801700000903", balance = 200)
        // A data pack alone leaves the voice tab with nothing to list, so it shows its
        // placeholder.
        buyDataPack(token, "DP-500MB-3D")
        val activity = open(token, "prepaid")
        AppTestSupport.waitUntil { activity.binding.totalPack.text.isNotEmpty() }
        assertEquals("+ 1 active pack", activity.binding.totalPack.text.toString())
        val voice = activity.usageTab(1)
        AppTestSupport.waitUntil { voice.placeHolder.root.visibility == View.VISIBLE }
        assertEquals("You have no active voice pack. Tap here to buy one.", voice.placeHolder.messageText.text.toString())

        buyDataPack(token, "DP-1GB-7D")
        // The second pack is bought after the screen loaded, so only this refresh can bring the
        // count to two and the balance to 55.
        activity.binding.swipeRefresh.pull()
        AppTestSupport.waitUntil { activity.binding.totalPack.text.toString() == "+ 2 active packs" }
        // The indicator set by pull() must be turned off once the reload finishes.
        AppTestSupport.waitUntil { !activity.binding.swipeRefresh.isRefreshing }
        assertEquals("55", activity.binding.textView2.text.toString())
    }
}
