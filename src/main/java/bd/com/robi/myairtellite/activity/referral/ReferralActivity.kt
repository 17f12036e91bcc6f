/*
 * Hosts a two-tab referral screen and, while setting it up, fetches referral text from the server
 * into AppState.referralText through a view model. onCreate inflates the binding, sets the action
 * bar and title, and starts observing the view model, which also fires the request. It then builds
 * the pager. The observer is kept in a field, so one instance is registered with this activity as
 * lifecycle owner.
 */
package bd.com.robi.myairtellite.activity.referral

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.databinding.ReferralBinding
import resource.Resource
import resource.Status
import app.resources3.StringIds
import app.tabs.TabPagerAdapter
import app.util.AppState

import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.model.ReferralServerTextResponse

class ReferralActivity : BaseActivity() {
    // ------------------------------------- Binding -------------------------------------
    private lateinit var binding: ReferralBinding

    // ------------------------------------- Pager fields -------------------------------------
    private val tabTitles = arrayOf(
            StringIds.referral,
            StringIds.my_earning
    )
    private val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }

    // ------------------------------------- ViewModel -------------------------------------
    private val viewModel: ReferralTextViewModel by lazy {
        ViewModelProvider(this).get(ReferralTextViewModel::class.java)
    }

    private val observer = Observer<Resource<ReferralServerTextResponse>> {
        handleState(it)
    }

    // ------------------------------------- Lifecycle  -------------------------------------
    private fun observeViewModel() {
        // Lifecycle-aware: results reach handleState only while the activity is started, and the
        // registration ends when it is destroyed.
        viewModel.getResultLiveData().observe(this, observer)
        viewModel.requestReferralServerText()


    }

    private fun handleState(resource: Resource<ReferralServerTextResponse>) {
        when (resource.status) {
            // The referral text is stored in AppState.referralText. A missing body or text stores
            // an empty string.
            Status.SUCCESS -> {
                val text = resource.data?.referralText ?: ""
                AppState.referralText = text

            }
            Status.ERROR -> {
                // A failed request clears any earlier text rather than keeping it, while LOADING
                // and other statuses leave it untouched.
                AppState.referralText = ""
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setTitle(StringIds.refer_a_friend)
        observeViewModel()
        setupViewPager()

    }

    // ------------------------------------- setup  -------------------------------------
    private fun setupViewPager() {
        // Titles are taken from tabTitles by index, so the order of these calls sets both the page
        // order and the title each page gets.
        pagerAdapter.addFragment(ReferralFragment(), getString(tabTitles[0]))
        pagerAdapter.addFragment(ReferralEarningsFragment(), getString(tabTitles[1]))
        // With only two pages, this keeps the other tab's fragment alive when switching instead of
        // recreating it.
        binding.referralPager.offscreenPageLimit = 2
        binding.referralPager.adapter = pagerAdapter
        binding.referralTabs.setupWithViewPager(binding.referralPager)

    }
}
