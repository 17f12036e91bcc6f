/*
 * Shows the user's referral earnings as an endlessly scrolling list, loaded one page at a time
 * from ReferralViewModel. onViewCreated sets up the list and its scroll listener, then
 * loadFirstPage resets state, observes the view model's live data and asks for page 1. Each result
 * goes through handleState, which toggles isLoading and hands the data to appendData. appendData
 * stores shouldLoadMore and nextPage, which the scroll listener reads to decide when to ask for
 * the next page. Items accumulate in adapterItems, and a copy is submitted to the adapter each
 * time.
 */
package bd.com.robi.myairtellite.activity.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.EarningsFragmentBinding
import resource.Resource
import resource.Status
import app.resources3.StringIds
import app.util.StringHelper.logInfo
import app.util.StringHelper.logWarning
import app.util.StringHelper.showToast

import bd.com.robi.myairtellite.model.referral_list.ReferralAdapterModel
import bd.com.robi.myairtellite.model.referral_list.ReferralData

class ReferralEarningsFragment : Fragment() {
    /**
     * Holds every item received since loadFirstPage; its size is passed as the first id of the
     * next page, so item numbers never repeat.
     */
    private lateinit var adapterItems: ArrayList<ReferralAdapterModel>

    /**
     * Stays false until a response reports a next page, so scrolling requests nothing before the
     * first page arrives.
     */
    private var shouldLoadMore = false
    /**
     * Set as soon as the view model posts LOADING, which happens synchronously inside
     * loadReferrals, so later scroll events skip requests until SUCCESS or ERROR.
     */
    private var isLoading = false
    /**
     * Page to request next. Starts at 1, again in loadFirstPage, and is then set from each
     * response.
     */
    private var nextPage = 1
    private var _binding: EarningsFragmentBinding? = null
    private val binding: EarningsFragmentBinding
        get() = _binding!!

    private val viewModel: ReferralViewModel by lazy {
        ViewModelProvider(this).get(ReferralViewModel::class.java)
    }
    private val adapter by lazy { ReferralAdapter() }

    private val adapterItemCount: Int
        get() = adapterItems.size
    private val observer = Observer<Resource<ReferralData>> {
        handleState(it)
    }

    private fun loadFirstPage() {
        // Starts empty at page 1, so the first page's items are numbered from 0.
        adapterItems = ArrayList()
        nextPage = 1
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, observer)
        viewModel.loadReferrals(pageNo = nextPage, firstItemId = adapterItemCount)
    }

    private fun handleState(resource: Resource<ReferralData>) {
        when (resource.status) {
            Status.LOADING -> {
                isLoading = true
            }
            Status.SUCCESS -> {
                isLoading = false
                appendData(resource.data)
            }
            Status.ERROR -> {
                isLoading = false
                val msg = resource.message ?: getString(StringIds.common_api_error_message)
                showToast(msg)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = EarningsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadFirstPage()
    }

    private fun setupRecyclerView() {
        binding.rvReferralEarn.layoutManager = LinearLayoutManager(context)

        binding.rvReferralEarn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                // Logs and skips while a page is in flight or after the last page.
                if (isLoading || !shouldLoadMore) {
                    logWarning("Load status-> isLoading: [$isLoading] shouldLoadMore: [$shouldLoadMore]", "EarningsFragment")
                } else {
                    // Fires once the last visible position is two or fewer below the total.
                    // With 20 items that is from position 18 on.
                    if (totalItemCount - lastVisiblePosition <= 2) {
                        viewModel.loadReferrals(pageNo = nextPage, firstItemId = adapterItemCount)
                    }
                }
            }

        })

        binding.rvReferralEarn.adapter = adapter
    }

    private fun appendData(data: ReferralData?) {
        data?.let {
            try {
                logInfo("ReferralData: $it", "EarningsFragment")

                // When the response has no next page this becomes false with nextPage 0, which
                // stops further scroll loading.
                shouldLoadMore = it.shouldLoadMore
                nextPage = it.nextPageToLoad

                binding.tvTotalAccepted.text = getString(StringIds.total_referal_accepted_count,it.totalItems)

                data.adapterItems?.let { items ->
                    adapterItems.addAll(items)
                    // A fresh copy is submitted because passing adapterItems itself again would
                    // not trigger a diff.
                    val copy = ArrayList(adapterItems)
                    adapter.submitItems(copy)
                }
            } catch (e: Exception) {
                // Exceptions while updating the views are only printed, and shouldLoadMore and
                // nextPage may already have changed by then.
                e.printStackTrace()
            }


        }
    }


}
