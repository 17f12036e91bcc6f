/*
 * Shows a balance screen with a header, a pull-to-refresh layout and a three-tab pager of usage
 * fragments for data, voice and SMS. onCreate inflates the binding, sets up refresh and the pager,
 * registers observers on the view model's LiveData, then shows a loader and calls loadBalance.
 * loadBalance asks the view model for a prepaid or postpaid balance, product details and
 * subscribed plans, and the observers write the results into binding views. The loader and refresh
 * spinner are cleared by the balance or bill callbacks, or by an error event whose second value is
 * true.
 */
package bd.com.robi.myairtellite.activity.balance

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import app.api.ApiClient
import app.api.ApiManager
import app.databinding.ActivityBalanceBinding
import app.resources3.ColorRes
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.ViewIds
import app.tabs.TabPagerAdapter
import app.util.AccountType
import app.util.AppState
import app.util.AppUtils
import app.util.StringHelper

import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.model.balance_info.BalanceQuery
import bd.com.robi.myairtellite.model.main_product_info.MainProduct
import bd.com.robi.myairtellite.model.postpaid_bill.CurrentPostpaidBill
import bd.com.robi.myairtellite.network_utils.APIInterface

import com.google.android.material.tabs.TabLayout

import java.text.DecimalFormat
import java.text.NumberFormat

class BalanceActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate, and every setup method reads it, so none of them may run
     * before that assignment.
     */
    lateinit var binding: ActivityBalanceBinding

    /**
     * Scoped to this activity and created on first access, which happens in attachObservers.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(BalanceViewModel::class.java)
    }

    /**
     * Created once, on the first loadBalance call, and reused on every refresh through
     * fetchSubscribedPlans.
     */
    private val apiInterface by lazy {
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
    }

    private val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter(supportFragmentManager)
    }

    /**
     * Index i of this array and of usageTitles belongs to tab i, matching the DATA, VOICE, SMS
     * order of the fragments added in setupViewPager.
     */
    private val usageIcons = intArrayOf(
        DrawableRes.ic_usage_internet,
        DrawableRes.ic_usage_call,
        DrawableRes.ic_sms
    )

    private val usageTitles = arrayOf(
        StringIds.text_internet,
        StringIds.text_voice,
        StringIds.text_sms
    )

    // --- Observers


    private val postpaidObserver = Observer<CurrentPostpaidBill?> { showPostpaidBill(it) }
    private val prepaidObserver = Observer<BalanceQuery?> { showPrepaidBalance(it) }
    private val productObserver = Observer<MainProduct?> { showMainProduct(it) }
    private val usageObserver = Observer<Int?> { showActivePacks(it) }
    /**
     * The first value is only logged; a true second value stops the spinner and the loader.
     */
    private val errorObserver = Observer<Pair<String, Boolean>> { handleRefreshResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setTitle(getString(StringIds.balance_bill))

        // The pager must exist before observers attach, and observers attach before loadBalance
        // starts any request.
        setupSwipeRefresh()
        setupViewPager()
        attachObservers()

        showLoader(true)
        loadBalance()
    }

    private fun attachObservers() {
        viewModel.getPostpaidBill().observe(this, postpaidObserver)
        viewModel.getPrepaidBalance().observe(this, prepaidObserver)
        viewModel.getProductDetails().observe(this, productObserver)
        viewModel.getUsageCount().observe(this, usageObserver)
        viewModel.getErrorEvent().observe(this, errorObserver)
    }

    private fun setupSwipeRefresh() {
        binding.header.text = getString(AppUtils.getGreetingResId())
        binding.swipeRefresh.setColorSchemeResources(
            ColorRes.colorPrimary,
            ColorRes.dark_purple,
            ColorRes.dark_yellow
        )
        binding.swipeRefresh.setOnRefreshListener {
            showLoader(true)
            // Clears ApiManager's billing data before reloading.
            ApiManager.clearBillingData()
            loadBalance()
        }
    }

    private fun setupViewPager() {
        pagerAdapter.apply {
            addFragment(CurrentUsageFragment("DATA"),  getString(usageTitles[0]))
            addFragment(CurrentUsageFragment("VOICE"),  getString(usageTitles[1]))
            addFragment(CurrentUsageFragment("SMS"),  getString(usageTitles[2]))
        }
        // With three pages, a limit of 2 keeps all three fragments alive while the user swipes.
        binding.viewPagerUsage.offscreenPageLimit = 2
        binding.viewPagerUsage.adapter = pagerAdapter
        binding.tabUsage.setupWithViewPager(binding.viewPagerUsage)

        // Runs after setupWithViewPager, because that call builds the tabs from the adapter
        // titles; setting custom views earlier would target tabs that are then replaced.
        binding.tabUsage.getTabAt(0)?.customView = createTabView(0)
        binding.tabUsage.getTabAt(1)?.customView = createTabView(1)
        binding.tabUsage.getTabAt(2)?.customView = createTabView(2)

        setupTabListener()
        setupPageListener()
    }

    private fun setupTabListener() {
        binding.tabUsage.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // Unselected tabs get a silver tint and selected ones get colorAccent, on both the
            // icon and the label.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                view?.findViewById<ImageView>(ViewIds.content_image)?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(this@BalanceActivity, ColorRes.silver)))
                }
                view?.findViewById<TextView>(ViewIds.content_text)?.setTextColor(
                    ContextCompat.getColor(this@BalanceActivity, ColorRes.silver)
                )
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                 view?.findViewById<ImageView>(ViewIds.content_image)?.let {
                     ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(this@BalanceActivity, ColorRes.colorAccent)))
                 }
                view?.findViewById<TextView>(ViewIds.content_text)?.setTextColor(
                    ContextCompat.getColor(this@BalanceActivity, ColorRes.colorAccent)
                )
            }
        })
    }

    // Pull-to-refresh is only enabled while the first page is shown
    private fun setupPageListener() {
        binding.viewPagerUsage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Swiping to page 1 or 2 turns refresh off, and returning to page 0 turns it back
                // on.
                setRefreshEnabled(position == 0)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        binding.swipeRefresh?.isEnabled = enabled
    }

    private fun createTabView(position: Int): View {
        // Inflated with no parent, so TabLayout applies its own layout params when the view is set
        // as a tab's custom view.
        val view = LayoutInflater.from(this).inflate(LayoutIds.custom_tab, null)
        val image = view.findViewById<ImageView>(ViewIds.content_image)
        val text = view.findViewById<TextView>(ViewIds.content_text)

        when (position) {
            // Tab 0 starts selected, so it is pre-tinted with the accent colour; tabs 1 and 2 keep
            // the layout's default colours until a selection change recolours them.
            0 -> {
                image.setImageResource(usageIcons[0])
                ImageViewCompat.setImageTintList(
                    image,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            ColorRes.colorAccent
                        )
                    )
                )
                text.text = getString(usageTitles[0])
                text.setTextColor(ContextCompat.getColor(this, ColorRes.colorAccent))
            }

            1 -> {
                image.setImageResource(usageIcons[1])
                text.text = getString(usageTitles[1])
            }

            2 -> {
                image.setImageResource(usageIcons[2])
                text.text = getString(usageTitles[2])
            }
            else -> {
                image.setImageResource(usageIcons[3])
                text.text = getString(usageTitles[3])
            }
        }
        return view
    }

    private fun loadBalance() {
        viewModel.loadBalanceByMsisdnType(
            if (AppState.selectedMsisdnType.equals("PREPAID", ignoreCase = true)) AccountType.PREPAID
            else AccountType.POSTPAID
        )
        viewModel.loadProductDetails()
        viewModel.fetchSubscribedPlans(apiInterface)
    }

    // --- Observer Callbacks ---
    private  fun showActivePacks(packCount: Int?) {
        packCount?.let {
            // Counts 0 and 1 use the singular text and 2 or more use the plural. "##.##" prints a
            // whole number with no decimals, so 3 shows as "+ 3 " plus the text.
            if (it < 2) {
                binding.totalPack.text = "+ " + DecimalFormat("##.##").format(it.toDouble()) + " " + getString(
                    StringIds.text_active_pack)
            } else {
                binding.totalPack.text = "+ " + DecimalFormat("##.##").format(it.toDouble()) + " " + getString(
                    StringIds.text_active_packs)
            }
        }
    }
    private fun handleRefreshResult(result:  Pair<String, Boolean>?)
    {
        // A null result logs as "null null" and is then ignored.
        StringHelper.logVerbose(result?.first + " " + result?.second, TAG)
        // A false or null flag leaves the loader showing.
        if(result?.second == true)
        {
            binding.swipeRefresh?.isRefreshing = false
            dismissLoader()
        }
    }

    private fun showPostpaidBill(bill: CurrentPostpaidBill?) {
        bill?.let {
            // The domestic credit limit becomes an Int and is formatted with the default locale's
            // grouping, so 15000 shows as "15,000" in an English locale. If any part is missing,
            // the text is empty.
            binding.dueStatus.text = bill.embedded?.creditLimits?.domestic
                ?.toInt()?.let { getString(StringIds.credit_limit) + " ৳" +
                        NumberFormat.getInstance().format(it) } ?: ""
            bill.embedded?.billingReference?.forEach { reference ->
                if (reference.acctType == "Domestic") {
                    // If the amount does not parse, the earlier text stays. Otherwise it is
                    // rounded to two decimals with no grouping, so "1234.567" shows as "1234.57".
                    reference.balanceSummary?.totalOutstandingAmt
                        ?.toDoubleOrNull()
                        ?.let {
                            binding.textView2.text = DecimalFormat("##.##").format(it)
                            binding.dueStatusPostPaid.text = getString(StringIds.total_due)
                        }

                    // Only the part before the first "T" of the timestamp is passed to daysUntil.
                    val daysLeft = StringHelper.daysUntil(reference.nextBillDate!!.split("T")[0])
                    // "##" drops any fraction, so the day count shows as a whole number.
                    binding.expireTime.text = DecimalFormat("##").format(daysLeft.toDouble()) + " " + getString(
                        StringIds.text_days_left_to_next_bill)
                }
            }
        }
        // Runs even when the bill is null, so a failed postpaid load still clears the spinner and
        // the loader.
        binding.swipeRefresh?.isRefreshing = false
        dismissLoader()
    }

    private fun showPrepaidBalance(balance: BalanceQuery?) {
        balance?.let {
            // The validity string goes to StringHelper.reformatDate with both patterns, two-digit
            // year and four-digit year, to build the expiry text.
            val expireDate = StringHelper.reformatDate(
                balance.embedded.balanceInfo.vaildity,
                "dd MMM yy", "dd MMM yyyy"
            )
            // Hides the postpaid credit-limit and total-due labels, which do not apply to prepaid.
            binding.dueStatus.visibility = View.GONE
            binding.dueStatusPostPaid.visibility = View.GONE
            binding.expireTime.text = getString(StringIds.expires_on) + " " + expireDate
            balance.embedded.balanceInfo.balanceAmt.toDoubleOrNull()?.let {
                binding.textView2.text = DecimalFormat("##.##").format(it)
            }
        }
        binding.swipeRefresh?.isRefreshing = false
        dismissLoader()
    }

    private fun showMainProduct(product: MainProduct?) {
        try {
            product?.embedded?.accountProducts?.forEach { accountProduct ->
                if (accountProduct.productType == "MainProduct") {
                    binding.pack.text = accountProduct.productDisplayName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Used as the log tag in handleRefreshResult.
         */
        private const val TAG = "BalanceActivity"
    }
}
