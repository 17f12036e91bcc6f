/*
 * Robolectric tests of the usage history screen, whose view pager holds one list page per usage
 * category. Each test signs in as a number and opens the activity. It reaches a tab's page through
 * tab, which waits until the fragment has a view and its list an adapter, and row then waits for a
 * laid-out row and binds it. The checks cover the formatting of date, time, amount and call
 * duration, empty lists, recreation and pull to refresh.
 */
package bd.com.robi.myairtellite.usage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.UsageHistoryFragmentBinding
import app.databinding.UsageHistoryItemBinding
import app.tabs.TabPagerAdapter
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.activity.usage_history.UsageHistoryActivity
import bd.com.robi.myairtellite.activity.usage_history.UsageHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UsageHistoryTest {

    private fun open(msisdn: String): UsageHistoryActivity {
        AppTestSupport.signIn(AppTestSupport.tokenFor(msisdn))
        return Robolectric.buildActivity(UsageHistoryActivity::class.java).setup().get()
    }

    /** The page of the tab at [position] (0 call, 1 data, 2 SMS, 3 others), once its list is set. */
    private fun UsageHistoryActivity.tab(position: Int): UsageHistoryFragmentBinding {
        // The fragment may not have a view yet and its list adapter is set only later, so both are
        // polled before the page is returned.
        val fragment = (binding.viewPagerUsage.adapter as TabPagerAdapter).getItem(position)
        AppTestSupport.waitUntil { fragment.view != null }
        val page = UsageHistoryFragmentBinding.bind(fragment.requireView())
        AppTestSupport.waitUntil { page.rvUsageHistory.adapter != null }
        return page
    }

    private fun RecyclerView.row(position: Int): UsageHistoryItemBinding {
        // A holder exists only once RecyclerView has laid the row out, so it is polled before
        // binding.
        AppTestSupport.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return UsageHistoryItemBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun eachTabListsTheServersHistoryWithDurationsOnCalls() {
        val activity = open("8801712345678")
        // The expected date is computed from today in the same way, with an English locale so the
        // month abbreviation matches.
        val yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH))

        val call = activity.tab(0).rvUsageHistory.row(0)
        // The date text keeps a trailing separator before the time.
        assertEquals("$yesterday | ", call.tvDate.text.toString())
        assertEquals("02:05 PM", call.tvTime.text.toString())
        assertEquals("01912345678", call.tvMsisdn.text.toString())
        assertEquals("৳2.5", call.tvAmount.text.toString())
        // A call of a minute or more shows minutes and seconds, while the short call in a later
        // test shows seconds only.
        assertEquals("2 min 5 sec", call.tvDuration.text.toString())
        assertEquals(View.VISIBLE, call.tvDuration.visibility)

        val data = activity.tab(1).rvUsageHistory.row(0)
        assertEquals("internet", data.tvMsisdn.text.toString())
        assertEquals("৳3", data.tvAmount.text.toString())
        // Only call rows show a duration, and data rows remove it with GONE rather than INVISIBLE.
        assertEquals(View.GONE, data.tvDuration.visibility)
        assertEquals("01812345678", activity.tab(2).rvUsageHistory.row(0).tvMsisdn.text.toString())
        val others = activity.tab(3).rvUsageHistory
        // The last row of the others tab is checked, so this depends on the order of that list.
        assertEquals("VAS", others.row(others.adapter!!.itemCount - 1).tvMsisdn.text.toString())
    }

    /** A recreated screen (a turned phone) gets its tabs back from the framework, each with its list. */
    @Test
    fun recreatedTabsKeepTheirLists() {
        AppTestSupport.signIn(AppTestSupport.tokenFor("8801712345678"))
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // fragments found next are those the fragment manager restored.
        val activity = Robolectric.buildActivity(UsageHistoryActivity::class.java).setup().recreate().get()

        // The fragment is found through the fragment manager by its usageType, so the check
        // applies to the restored fragment that is on screen.
        val call = activity.supportFragmentManager.fragments.filterIsInstance<UsageHistoryFragment>().first { it.usageType == "CALL" }
        AppTestSupport.waitUntil { call.view != null }
        val page = UsageHistoryFragmentBinding.bind(call.requireView())
        assertEquals("01912345678", page.rvUsageHistory.row(0).tvMsisdn.text.toString())
    }

    @Test
    fun aShortCallShowsSecondsOnlyAndEmptyCategoriesShowEmptyLists() {
        val activity = open("8801812345678")
        // A call under a minute drops the minutes part.
        assertEquals("40 sec", activity.tab(0).rvUsageHistory.row(0).tvDuration.text.toString())
        // These lists have adapters but no items, because this number has no data or SMS usage.
        assertEquals(0, activity.tab(1).rvUsageHistory.adapter!!.itemCount)
        assertEquals(0, activity.tab(2).rvUsageHistory.adapter!!.itemCount)
    }

    @Test
    fun pullToRefreshReloadsTheLists() {
        val activity = open("8801912345678")
        val page = activity.tab(1)
        val before = page.rvUsageHistory.adapter
        // No swipe is performed, so the refreshing flag is set by hand and the listener is then
        // called directly.
        page.refreshLayout.isRefreshing = true
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection, and this line depends on that field's name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(page.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // The screen clears the refreshing flag when the reload ends, which marks when the check
        // can run.
        AppTestSupport.waitUntil { !page.refreshLayout.isRefreshing }
        // A new adapter object shows the list was rebuilt rather than updated in place.
        assertNotSame(before, page.rvUsageHistory.adapter)
        assertEquals("৳0", page.rvUsageHistory.row(0).tvAmount.text.toString())
    }
}
