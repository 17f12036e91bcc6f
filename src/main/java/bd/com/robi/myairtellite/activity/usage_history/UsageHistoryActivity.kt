/*
 * Hosts a four-page usage history screen (calls, data, SMS, others) whose tab strip uses custom
 * icon-and-label views. onCreate builds the pager and tabs, starts one load through
 * UsageHistoryViewModel with the loader showing, and watches the view model's completion flag to
 * dismiss that loader. Each page is a UsageHistoryFragment given a type string. The fragments
 * fetch the same activity-scoped view model, so the load started here serves every page. A
 * listener tints the selected tab with the accent colour and unselected tabs with silver.
 */
package bd.com.robi.myairtellite.activity.usage_history

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProviders

import app.api.ApiClient
import app.databinding.UsageHistoryBinding
import app.resources3.ColorRes
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.ViewIds
import app.tabs.TabPagerAdapter

import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.network_utils.APIInterface

import com.google.android.material.tabs.TabLayout

class UsageHistoryActivity : BaseActivity() {
    lateinit var binding: UsageHistoryBinding
    /**
     * Screen density factor (1.0 at mdpi, 2.0 at xhdpi), read once on first use; createTabView
     * uses it to pick the label size.
     */
    val displayDensity by lazy {
        this.resources.displayMetrics.density
    }

    /**
     * Indexed by tab position 0 to 3, in the same order as tabTitles and the fragments added in
     * setupTabs; the three must stay aligned.
     */
    val tabIcons =
        intArrayOf(DrawableRes.ic_usage_call, DrawableRes.ic_usage_internet, DrawableRes.ic_sms, DrawableRes.ic_usage_bundle)
    val tabTitles =
        arrayOf(StringIds.text_call, StringIds.text_data, StringIds.text_sms, StringIds.text_others)

    /**
     * Scoped to this activity, so fragments that request it with this activity receive the same
     * instance and its LiveData.
     */
    val viewModel: UsageHistoryViewModel by lazy {
        ViewModelProviders.of(this).get(UsageHistoryViewModel::class.java)
    }

    private val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter(supportFragmentManager)
    }
    private val apiInterface: APIInterface by lazy {
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
    }

    /**
     * setupTabs needs the binding, so inflation comes first; observing after the fetch starts
     * still catches the result, since LiveData hands a new observer its latest value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UsageHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setTitle(StringIds.usages_history)
        setupTabs()
        fetchUsageHistory()
        observeViewModel()
    }

    /**
     * Builds a fresh custom_tab view for one position; any index above 2 falls to the last case
     * and shows the others tab.
     */
    private fun createTabView(tabIndex: Int): View? {
        val tabView: View = LayoutInflater.from(this).inflate(LayoutIds.custom_tab, null)
        val customTab = tabView.findViewById<ImageView>(ViewIds.content_image)
        val customText = tabView.findViewById<TextView>(ViewIds.content_text)

        // Smaller label text on low-density screens
        if (displayDensity < 2.0) {
            // For example, density 1.5 gives 10sp and density 2.0 gives 12sp, since the test is
            // strictly below 2.0.
            tabView.findViewById<TextView>(ViewIds.content_text)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else {
            tabView.findViewById<TextView>(ViewIds.content_text)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        when (tabIndex) {
            // Only tab 0 gets the accent look here, because it is the first page shown and the
            // selection listener is added after all tab views exist, so that first selection never
            // reaches it.
            0 -> {
                tabView.findViewById<ImageView>(ViewIds.content_image)
                    .setImageResource(tabIcons[0])
                ImageViewCompat.setImageTintList(
                    customTab,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            ColorRes.colorAccent
                        )
                    )
                )

                customText.text = getString(tabTitles[0])
                customText.setTextColor(ContextCompat.getColor(this, ColorRes.colorAccent))
            }
            // Tabs 1 to 3 keep the colours defined in the custom_tab layout until the listener
            // first selects or unselects them.
            1 -> {
                customTab.setImageResource(tabIcons[1])
                customText.text = getString(tabTitles[1])
            }
            2 -> {
                customTab.setImageResource(tabIcons[2])
                customText.text = getString(tabTitles[2])
            }
            else -> {
                customTab.setImageResource(tabIcons[3])
                customText.text = getString(tabTitles[3])
            }
        }
        return tabView
    }

    /**
     * Keeps the custom tab views in step with selection; the null-safe lookups skip a tab that has
     * no custom view or lacks these child views.
     */
    private fun setupTabListener() {
        binding.tabUsage.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(ViewIds.content_text)?.setTextColor(
                        ContextCompat.getColor(
                            this@UsageHistoryActivity,
                            ColorRes.colorAccent
                        )
                    )
                    it.findViewById<ImageView>(ViewIds.content_image)?.let { image ->
                        ImageViewCompat.setImageTintList(
                            image,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@UsageHistoryActivity,
                                    ColorRes.colorAccent
                                )
                            )
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(ViewIds.content_text)?.setTextColor(
                        ContextCompat.getColor(
                            this@UsageHistoryActivity,
                            ColorRes.silver
                        )
                    )
                    it.findViewById<ImageView>(ViewIds.content_image)?.let { image ->
                        ImageViewCompat.setImageTintList(
                            image,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this@UsageHistoryActivity,
                                    ColorRes.silver
                                )
                            )
                        )
                    }
                }
            }

            // Reselecting the current tab changes nothing, as its colours are already the accent.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun setupTabs() {
        // Fragment order fixes page order: positions 0 to 3 map to CALL, DATA, SMS and OTHER,
        // matching tabIcons and tabTitles.
        pagerAdapter.addFragment(UsageHistoryFragment("CALL"), getString(tabTitles[0]))
        pagerAdapter.addFragment(UsageHistoryFragment("DATA"), getString(tabTitles[1]))
        pagerAdapter.addFragment(UsageHistoryFragment("SMS"), getString(tabTitles[2]))
        pagerAdapter.addFragment(UsageHistoryFragment("OTHER"), getString(tabTitles[3]))
        // With four pages, a limit of 3 keeps every page alive whichever is shown, so switching
        // tabs does not tear down fragment views and their observers.
        binding.viewPagerUsage.offscreenPageLimit = 3
        binding.viewPagerUsage.adapter = pagerAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call or they would be lost.
        binding.tabUsage.setupWithViewPager(binding.viewPagerUsage)
        binding.tabUsage.getTabAt(0)?.customView = createTabView(0)
        binding.tabUsage.getTabAt(1)?.customView = createTabView(1)
        binding.tabUsage.getTabAt(2)?.customView = createTabView(2)
        binding.tabUsage.getTabAt(3)?.customView = createTabView(3)
        setupTabListener()
    }

    /**
     * The loader shown here stays up until the view model's completion value becomes true.
     */
    fun fetchUsageHistory() {
        showLoader(true)
        viewModel.fetchUsageHistory(apiInterface)
    }

    fun observeViewModel() {
        viewModel.completion.observe(this, this::handleLoadingState)
    }

    /**
     * Null or false leaves the loader showing; only true dismisses it.
     */
    private fun handleLoadingState(isCompleted: Boolean?) {
        if (isCompleted == true) {
            dismissLoader()
        }
    }
}
