/*
 * Collects a phone number and amount for a recharge, offers quick-pick amounts loaded from the
 * server, and hands the payment off to PortWalletActivity. onCreate binds the views, registers
 * three observers on RechargeViewModel and starts the quick-recharge fetch. Each payment card
 * first checks the input, then shows the loader and calls a view-model request. The result comes
 * back through the matching observer, which dismisses the loader. Both the invoice path (three
 * cards) and the checkout path (bkashCard) end in openPortWallet when the server reports status
 * 200.
 */
package bd.com.robi.myairtellite.activity.recharge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiManager
import app.databinding.RechargeBinding
import app.resources3.StringIds
import app.util.AppState
import app.util.AppUtils
import app.util.StringHelper.normalizePhone
import app.util.StringHelper.showToast
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.portwallet.PortWalletActivity
import bd.com.robi.myairtellite.model.BkashCheckoutResponseModel
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.invoice.Invoice
import bd.com.robi.myairtellite.model.quick_recharge.QuickRechargeModel
import org.json.JSONObject
import retrofit2.Response

class RechargeActivity : BaseActivity() {
    //ui components
    private lateinit var binding: RechargeBinding
    private var quickRechargeAdapter: RechargeAmountAdapter? = null
    /**
     * The adapter holds this same list: showQuickRecharges appends to it, and onQuickRechargeClick
     * indexes it by adapter position.
     */
    val quickRechargeAmounts: ArrayList<Int> = ArrayList()
    //data members
    private val viewModel: RechargeViewModel by lazy {
        // Resolved on first use; ViewModelProvider scoped to this activity returns the same
        // instance across configuration changes, so pending requests still post to live data this
        // screen observes.
        ViewModelProvider(this).get(RechargeViewModel::class.java)
    }

    //live data observers
    private val quickRechargeObserver = Observer<QuickRechargeModel?>{showQuickRecharges(it)}
    private val invoiceObserver = Observer<LiveDataModel>{handleInvoiceResponse(it)}
    private val rechargeObserver = Observer<LiveDataModel>{handlePaymentResponse(it)}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setTitle(getString(StringIds.recharge))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        setupViews()
        //setup live data observers
        viewModel.quickRechargeLiveData.observe(this,quickRechargeObserver)
        viewModel.invoiceLiveData.observe(this,invoiceObserver)
        viewModel.rechargeLiveData.observe(this,rechargeObserver)
        //fetch data from server
            showLoader()
            // The loader shown just above is dismissed in showQuickRecharges, which also runs on
            // failure because the view model then posts null.
            viewModel.fetchQuickRecharges()
    }

    private fun setupViews(){
        //action listeners
        binding.emailReceiptCheckBox.setOnCheckedChangeListener { button, check -> updateFieldsVisibility(button,check) }
        // Passes the shared list itself, so appends to quickRechargeAmounts are what the adapter
        // displays.
        quickRechargeAdapter = RechargeAmountAdapter(quickRechargeAmounts, ::onQuickRechargeClick)
        binding.quickRechargeRecycler.layoutManager =  LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        binding.quickRechargeRecycler.adapter = quickRechargeAdapter
        binding.paymentMethod.robiCashCard.setOnClickListener{openRobiApp(it)}
        binding.paymentMethod.mfsCard2.setOnClickListener{requestInvoice(it)}
        binding.paymentMethod.mfsCard.setOnClickListener{requestInvoice(it)}
        binding.paymentMethod.interBankCard.setOnClickListener{requestInvoice(it)}
        binding.paymentMethod.bkashCard.setOnClickListener{submitRecharge(it)}
        //receive recharge amount to preload
        val amount = intent.getIntExtra("bundleKeyRechargeAmount",0)
        // The extra defaults to 0, so a preset amount of 0 cannot be told apart from none and
        // leaves the field empty.
        if(amount!=0)binding.amountEditText?.setText(amount.toString())
        binding.amountEditText?.requestFocus()
        binding.msisdnEditText?.setText(AppState.selectedMsisdn)
    }
    private fun updateFieldsVisibility(compoundButton: CompoundButton, isCheck: Boolean){
        // Checked shows the email field and hides the receipt message; unchecked does the reverse.
        binding.emailReceiptMessageText?.visibility = if(isCheck){View.GONE}else{View.VISIBLE}
        binding.emailEditText?.visibility = if(isCheck){View.VISIBLE}else{View.GONE}
    }
    private fun onQuickRechargeClick(position : Int){
        binding.amountEditText?.setText(quickRechargeAmounts[position].toString())
    }
    private fun openPortWallet(paymentUrl:String,callbackUrl:String,isFromBkash:Boolean){
        // When launched from another purchase flow this activity is pushed onto
        // AppState.activityStack; otherwise the stack is reset so it holds only this activity.
        if(intent.getStringExtra("bundleKeyPurchaseSourceActivity")!=null){
            AppState.activityStack.add(this)
        } else {
            AppState.activityStack.clear()
            AppState.activityStack.add(this)
        }
        // This local intent shadows the activity's own, which is why the forwarded extras below
        // read this.intent.
        val intent = Intent(this, PortWalletActivity::class.java)
        intent.putExtra("bundleKeyPortWalletPaymentUrl",paymentUrl)
        intent.putExtra("bundleKeyPaymentCallbackUrl",callbackUrl)
        intent.putExtra("bundleKeyIsFromBkash",isFromBkash)
        intent.putExtra("bundleKeyPurchaseSourceActivity",
            this.intent.getStringExtra("bundleKeyPurchaseSourceActivity"))
        intent.putExtra("bundleKeyInternetPackData",
            this.intent.getStringExtra("bundleKeyInternetPackData"))
        intent.putExtra("bundleKeyComboPackData",
            this.intent.getStringExtra("bundleKeyComboPackData"))
        startActivity(intent)
    }
    private fun requestInvoice(view: View) {
        // normalizePhone returns null for input it rejects; an accepted number N is sent as "88"
        // followed by N.
        val number = normalizePhone(binding.msisdnEditText?.text.toString())
        if(number==null){
            showToast(getString(StringIds.invalid_number))
            return
        }
        val msisdn = "88$number"
        // Only emptiness is checked here; the amount text goes to the view model as a string.
        val amount = binding.amountEditText.text.toString()
        if(amount.isEmpty()){
            showToast(getString(StringIds.enter_recharge_amount))
            return
        }
        // Stays empty when the receipt box is unchecked, so an empty email is sent.
        var email = ""
        if(binding.emailReceiptCheckBox.isChecked){
            email = binding.emailEditText.text.toString()
        if(!AppUtils.isValidEmail(email)){
                showToast(getString(StringIds.enter_valid_email))
                return;
            }
        }
        showLoader()
        viewModel.requestInvoice(amount,msisdn,email)
    }
    private fun submitRecharge(view:View){
        // Same number and amount checks as requestInvoice, but no email is collected on this path.
        val number = normalizePhone(binding.msisdnEditText?.text.toString())
        if(number==null){
            showToast(getString(StringIds.invalid_number))
            return
        }
        val msisdn = "88$number"
        val amount = binding.amountEditText.text.toString()
        if(amount.isEmpty()){
            showToast(getString(StringIds.enter_recharge_amount))
            return
        }
        showLoader()
        viewModel.recharge(amount,msisdn)
    }
    private fun handlePaymentResponse(liveDataModel: LiveDataModel){
        dismissLoader()
        // success is false only for a transport failure, which carries a message rather than a
        // response.
        if (!liveDataModel.success){
            liveDataModel.errorMessage?.let {
                showToast(it)}
            return
        }
        val response = liveDataModel.response as Response<BkashCheckoutResponseModel>?
        val code = liveDataModel.responseCode
        // Any non-200 HTTP code lands here; with no error body at all, no toast is shown.
        if (code==null||code!=200){
            val errorBody = response?.errorBody()?.string()
            errorBody?.let {
                // an error body that is not JSON or has no reason falls back to the generic message
                val reason = runCatching { JSONObject(errorBody).getString("reason") }.getOrNull()
                if(reason!=null){
                    showToast(reason)
                }else{
                    showToast(getString(StringIds.common_api_error_message))
                }
            }
            return
        }
        response?.body()?.let {
            // isFromBkash is true on this path, and missing URLs are passed on as empty strings.
            openPortWallet(it.paymentUrl?:"",it.redirectUrl?:"",true)
        }
    }
    private fun handleInvoiceResponse(liveDataModel: LiveDataModel){
        dismissLoader()
        if (!liveDataModel.success){
            liveDataModel.errorMessage?.let { showToast(it) }
            return
        }
        // Here status is a field of the invoice body, not the HTTP code. 422 shows the reason, 200
        // opens the wallet with a fixed callback path, and any other status or a null body shows
        // nothing.
        val invoice = liveDataModel.response as Invoice?
        invoice?.let {
            if(it.status==422){
                it.reason?.let {showToast(it) }
            }
            if(it.status==200){
                openPortWallet(it.payment_url?:"","/api/v1/callbacks/portwallet",false);
            }
        }
    }
    private fun showQuickRecharges(model: QuickRechargeModel?){
        dismissLoader()
        model?.let {
            it.embedded?.quickRecharges?.let {
                // Amounts are appended, not replaced, and the adapter is then given the same list
                // and fully redrawn.
                quickRechargeAmounts.addAll(it)
                quickRechargeAdapter?.updateAmountList(quickRechargeAmounts)
                quickRechargeAdapter?.notifyDataSetChanged()
            }
        }
    }
    private fun openRobiApp(view: View) {
        // The ApiManager session is reset before the other app is launched by its package name.
        ApiManager.resetSession()
        AppUtils.openApp("net.omobio.robimm", this)
    }
}
