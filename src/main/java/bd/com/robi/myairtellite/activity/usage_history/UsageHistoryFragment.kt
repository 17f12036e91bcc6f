/*
 * Shows one category of usage history in a pull-to-refresh list. The category is a type string,
 * CALL, DATA, SMS or OTHER, kept in the fragment arguments. Once its view exists, the fragment
 * takes the view model of the hosting UsageHistoryActivity and observes the one LiveData list for
 * its type. Every emission stops the refresh spinner, hides the progress bar and installs a new
 * UsageHistoryAdapter. A pull to refresh calls the same fetch the activity starts.
 */
package bd.com.robi.myairtellite.activity.usage_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import app.api.ApiClient
import app.databinding.UsageHistoryFragmentBinding
import app.resources3.ColorRes
import app.util.StringHelper

import bd.com.robi.myairtellite.network_utils.APIInterface

/**
 * The no-argument constructor is the one the framework uses when it recreates the fragment; the
 * type then comes back from the saved arguments.
 */
class UsageHistoryFragment() : Fragment() {

    /**
     * Kept in the arguments, so a fragment the framework recreates keeps its type.
     */
    var usageType: String
        get() = arguments?.getString("usageType") ?: ""
        set(value) { arguments = Bundle().apply { putString("usageType", value) } }
    var viewModel: UsageHistoryViewModel? = null
    private var binding: UsageHistoryFragmentBinding? = null
    /**
     * Valid only after onCreateView has run; reading it earlier throws a NullPointerException
     * because binding is still null.
     */
    val bindings get() = binding!!
    private val apiInterface: APIInterface by lazy {
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
    }

    /**
     * Runs the no-argument constructor first, then stores the type through the setter, which
     * replaces any existing arguments bundle.
     */
    constructor(usageType: String) : this() {
        this.usageType = usageType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UsageHistoryFragmentBinding.inflate(layoutInflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupViews()
        // An empty type (no arguments) or any other string matches no branch, so no observer is
        // attached and the list stays empty.
        when (usageType) {
            "CALL" -> observeCallLog()
            "DATA" -> observeDataLog()
            "SMS" -> observeSmsLog()
            "OTHER" -> observeOtherLog()
        }
    }

    // Shares the view model of the hosting activity
    private fun initViewModel() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        viewModel = ViewModelProviders.of(activity as UsageHistoryActivity).get(
            UsageHistoryViewModel::class.java
        )
    }

    private fun setupViews() {
        bindings.refreshLayout.setColorSchemeResources(ColorRes.colorPrimary, ColorRes.dark_purple, ColorRes.dark_yellow)
        bindings.refreshLayout.setOnRefreshListener{ onRefresh() }
        bindings.rvUsageHistory.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * The spinner started by the pull is turned off by the observer when the list for this type
     * next emits.
     */
    private fun onRefresh() {
        viewModel?.fetchUsageHistory(apiInterface)
    }

    fun observeCallLog() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed;
        // onViewCreated adds it again, and LiveData then delivers its latest list at once.
        viewModel?.voiceHistory?.observe(viewLifecycleOwner){
            bindings.refreshLayout?.isRefreshing = false
            bindings.pbUsageHistory?.visibility = View.GONE
            StringHelper.logDebug("observeCallLog() log size: ${it.size}", "CallHistoryFragment")
            // A new adapter per emission rebuilds the whole list instead of updating rows in
            // place.
            bindings.rvUsageHistory.adapter = UsageHistoryAdapter(it)
        }
    }

    fun observeDataLog() {
        // Same flow as observeCallLog, fed by the data history list.
        viewModel?.dataHistory?.observe(viewLifecycleOwner){
            bindings.refreshLayout?.isRefreshing = false
            bindings.pbUsageHistory?.visibility = View.GONE
            StringHelper.logDebug("observeDataLog() log size: ${it.size}", "CallHistoryFragment")
            bindings.rvUsageHistory.adapter = UsageHistoryAdapter(it)
        }
    }

    fun observeSmsLog() {
        // Same flow as observeCallLog, fed by the SMS history list.
        viewModel?.smsHistory?.observe(viewLifecycleOwner){
            bindings.refreshLayout?.isRefreshing = false
            bindings.pbUsageHistory?.visibility = View.GONE
            StringHelper.logDebug("observeSmsLog() log size: ${it.size}", "CallHistoryFragment")
            bindings.rvUsageHistory.adapter = UsageHistoryAdapter(it)
        }
    }

    fun observeOtherLog() {
        // Same flow as observeCallLog, fed by the other-usage history list.
        viewModel?.otherHistory?.observe(viewLifecycleOwner){
            bindings.refreshLayout?.isRefreshing = false
            bindings.pbUsageHistory?.visibility = View.GONE
            StringHelper.logDebug("observeOtherLog() log size: ${it.size}", "CallHistoryFragment")
            bindings.rvUsageHistory.adapter = UsageHistoryAdapter(it)
        }
    }
}
