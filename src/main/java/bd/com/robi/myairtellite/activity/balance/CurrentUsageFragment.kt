/*
 * Shows one usage tab, VOICE, SMS or DATA, chosen by the usageType kept in the fragment arguments.
 * It shares BalanceViewModel with its host BalanceActivity, observes only the list for its type,
 * and builds a fresh adapter on each emission, or shows a placeholder when the list is empty. For
 * DATA it also handles cancelling auto-renew: a switch tap shows the activity loader and asks the
 * view model to cancel, and the result dismisses the loader and refetches subscribed plans. View
 * references are valid only between onCreateView and onDestroyView.
 */
package bd.com.robi.myairtellite.activity.balance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.databinding.CurrentUsageFragmentBinding
import app.resources3.StringIds
import app.util.StringHelper
import bd.com.robi.myairtellite.activity.combo_pack.ComboPackActivity
import bd.com.robi.myairtellite.activity.internet_pack.InternetPackActivity
import bd.com.robi.myairtellite.activity.voice_pack.VoicePackActivity
import bd.com.robi.myairtellite.model.current_usage.CurrentUsageAdapterModel
import bd.com.robi.myairtellite.network_utils.APIInterface

/**
 * The no-arg constructor lets the framework instantiate the fragment, which then reads usageType
 * from the arguments it kept.
 */
class CurrentUsageFragment() : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if used outside
     * that span.
     */
    private var _binding: CurrentUsageFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept in the arguments bundle so it survives recreation through the no-arg constructor; the
     * setter replaces the whole bundle, and a missing value reads as "", which observes no list.
     */
    private var usageType: String
        get() = arguments?.getString("usageType") ?: ""
        set(value) { arguments = Bundle().apply { putString("usageType", value) } }
    private var viewModel: BalanceViewModel? = null

    private val errorObserver = Observer<Pair<String, Boolean>> { result ->
        onErrorEvent(result)
    }

    /**
     * Created on first use, which is the first cancel request or refetch.
     */
    private val apiService: APIInterface by lazy {
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
    }

    constructor(
        usageType: String
    ) : this() {
        this.usageType = usageType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CurrentUsageFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel must run before the observe calls, since each one is skipped silently
        // while viewModel is null.
        setupRecyclerView()
        initViewModel()

        when (usageType) {
            "VOICE" -> observeVoiceList()
            "SMS" -> observeSmsList()
            "DATA" -> {
                // Only the DATA tab observes the auto-renew result, as only DATA rows can offer
                // the switch.
                observeAutoRenewCancelStatus()
                observeDataList()
            }
        }

        // Tied to the view lifecycle, so these observers are removed when the view is destroyed
        // and re-added when it is recreated.
        viewModel?.getErrorEvent()?.observe(viewLifecycleOwner, errorObserver)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.rvUsage
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Set click listener for placeholder to open the corresponding page
        binding.placeHolder.root.setOnClickListener(::openPackActivity)
    }

    private fun openPackActivity(v: View) {
        // SMS opens ComboPackActivity; DATA and any other value, including "", open
        // InternetPackActivity.
        val packActivity = when (usageType) {
            "VOICE" -> VoicePackActivity::class.java
            "SMS" -> ComboPackActivity::class.java
            else -> InternetPackActivity::class.java
        }
        val intent = Intent(requireContext(), packActivity)
        startActivity(intent)
        // The balance screen is finished after launching, so going back does not return to it.
        this.activity?.finish()
    }

    private fun initViewModel() {
        // Scoped to the host activity so every tab shares one instance; the cast requires the host
        // to be BalanceActivity.
        viewModel = ViewModelProviders.of(activity as BalanceActivity).get(BalanceViewModel::class.java)
    }

    private fun observeDataList() {
        viewModel?.getDataUsage()?.observe(viewLifecycleOwner, Observer<List<CurrentUsageAdapterModel>> { dataList ->
            showUsageList(dataList)
        })
    }

    private fun observeSmsList() {
        viewModel?.getSmsUsage()?.observe(viewLifecycleOwner, Observer<List<CurrentUsageAdapterModel>> { smsList ->
            showUsageList(smsList)
        })
    }

    private fun observeVoiceList() {
        viewModel?.getVoiceUsage()?.observe(viewLifecycleOwner, Observer<List<CurrentUsageAdapterModel>> { voiceList ->
            showUsageList(voiceList)
        })
    }

    private fun showUsageList(usageList: List<CurrentUsageAdapterModel>) {
        // The progress bar is hidden on every emission, empty or not.
        binding.pbUsage?.visibility = View.GONE
        if (usageList.isNotEmpty()) {
            // A new adapter is built for each emission instead of updating the old one.
            val usageAdapter = CurrentUsageAdapter(usageList, ::onAutoRenewOffSelected)
            binding.rvUsage.adapter = usageAdapter
            binding.rvUsage.visibility = View.VISIBLE
            binding.placeHolder.root.visibility = View.GONE
        } else {
            binding.rvUsage.visibility = View.GONE
            binding.placeHolder.root.visibility = View.VISIBLE
            // The placeholder message follows the tab type; an unknown type leaves the text as it
            // was.
            when (usageType) {
                "VOICE" -> binding.placeHolder.messageText.text = getString(StringIds.you_have_no_voice_text)
                "DATA" -> binding.placeHolder.messageText.text = getString(StringIds.you_have_no_data_text)
                "SMS" -> binding.placeHolder.messageText.text = getString(StringIds.you_have_no_sms_text)
            }
        }
    }

    private fun observeAutoRenewCancelStatus() {
        // The loader is dismissed for any result, null included, but plans are refetched only for
        // a non-null result, whether true or false.
        viewModel?.getAutoRenewResult()?.observe(viewLifecycleOwner, Observer<Boolean> { isSuccess ->
            (activity as BalanceActivity).dismissLoader()
            isSuccess?.let {
                StringHelper.logVerbose("observeAutoRenewCancelStatus() isSuccess: $it", TAG)
                viewModel?.fetchSubscribedPlans(apiService)
            }
        })
    }

    private fun onAutoRenewOffSelected(dataItem: CurrentUsageAdapterModel) {
        val packName = dataItem.packName
        val packId = dataItem.packId
        // If either value is null the tap is ignored and no loader is shown.
        if (packId != null && packName != null) {
            StringHelper.logWarning("onAutoRenewOffSelected() packName: $packName packId: $packId", TAG)
            (activity as BalanceActivity).showLoader()
            viewModel?.requestCancelAutoRenew(apiService, packName, packId)
        }
    }

    private fun onErrorEvent(result: Pair<String, Boolean>?) {
        StringHelper.logVerbose("${result?.first} ${result?.second}", TAG)
        // Every error is logged, but the progress bar is hidden only when the flag in the pair is
        // true.
        result?.takeIf { it.second }?.let {
            binding.pbUsage?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    companion object {
        private const val TAG = "CurrentUsageFragment"
    }
}
