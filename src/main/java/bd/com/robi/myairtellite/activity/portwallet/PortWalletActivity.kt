/*
 * Shows a web payment page in a WebView and watches each page start for a callback URL, then hands
 * the outcome to PortWalletSuccessActivity. onCreate reads the payment URL, the callback URL and
 * the bKash flag from the launching intent, and takes the invoice id from the payment URL's query.
 * In the non-bKash flow, reaching the callback with an invoice id is enough to hand off. For
 * bKash, the callback's status parameter decides success. openSuccessScreen forwards the intent
 * data and closes this screen.
 */
package bd.com.robi.myairtellite.activity.portwallet

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.PortWalletBinding
import app.resources3.StringIds
import app.util.StringHelper
import bd.com.robi.myairtellite.activity.base.BaseActivity

class PortWalletActivity : BaseActivity() {
    private lateinit var binding: PortWalletBinding

    /**
     * Set in onCreate and read by the web client on every page start to choose which callback
     * check applies.
     */
    private var fromBkash: Boolean = false
    private var invoiceId: String = ""
    private var paymentCallbackUrl: String = ""



    /**
     * Drops cached pages and history and turns off caching, so each session loads fresh from the
     * network; JavaScript, DOM storage and script-opened windows are allowed.
     */
    private fun setUpWebView() {
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.webViewClient = PortWalletWebClient()
    }

    internal inner class PortWalletWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.also {
                when {
                    !fromBkash -> {
                        // Passes true without any check here; PortWalletSuccessActivity ignores
                        // that flag in the non-bKash flow and verifies the invoice id with the
                        // server instead. With no invoice id, the user stays on the page.
                        if (it.contains(paymentCallbackUrl) && invoiceId.isNotEmpty())
                           openSuccessScreen(true)
                    }
                    else -> {
                        // bKash returns to the callback URL with status success, failure or cancel.
                        if (it.contains(paymentCallbackUrl) && Uri.parse(it).getQueryParameter("status") == "success")
                            openSuccessScreen(true)
                        else if (it.contains(paymentCallbackUrl))
                            // Reaching the callback without a success status, including when the
                            // status parameter is missing, reports failure.
                            openSuccessScreen(false)
                    }
                }
            }
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Every navigation is loaded in this WebView and true is returned, so the system opens no
         * other app and onPageStarted sees the new URL.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        /**
         * Deprecated string-based form of the same hook, with the same behaviour.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            // A failed load only hides the spinner and leaves the user on the page with nothing
            // handed off.
            binding.progressBar.visibility = View.GONE
        }
    }

    // Opens the result screen, passing the payment data on via the intent bundle.
    private fun openSuccessScreen(paymentSuccess: Boolean) {
        val intent = Intent(this@PortWalletActivity, PortWalletSuccessActivity::class.java)
        intent.putExtra("bundleKeyPortWalletInvoiceId", invoiceId)
        // These extras are copied from the intent that opened this screen, so the pack data
        // reaches the next screen as the same JSON string.
        intent.putExtra(
            "bundleKeyIsFromBkash",
            this@PortWalletActivity.intent.getBooleanExtra(
                "bundleKeyIsFromBkash",
                false
            )
        )
        intent.putExtra("bundleKeyIsPaymentSuccess", paymentSuccess)
        intent.putExtra(
            "bundleKeyPurchaseSourceActivity",
            this@PortWalletActivity.intent.getStringExtra(
                "bundleKeyPurchaseSourceActivity"
            )
        )
        intent.putExtra(
            "bundleKeyInternetPackData",
            this@PortWalletActivity.intent.getStringExtra(
                "bundleKeyInternetPackData"
            )
        )
        intent.putExtra(
            "bundleKeyComboPackData",
            this@PortWalletActivity.intent.getStringExtra(
                "bundleKeyComboPackData"
            )
        )
        startActivity(intent)
        // Finishing removes the payment page from the back stack, so Back from the result screen
        // cannot return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PortWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        title = getString(StringIds.payment)
        setUpWebView()
        val paymentUrl = intent.getStringExtra("bundleKeyPortWalletPaymentUrl") ?: ""
        binding.webView.loadUrl(paymentUrl)

        // Page events arrive later on the main thread, after onCreate returns, so these fields are
        // set before the client reads them even though loadUrl ran first.
        fromBkash = if (intent != null)
            intent.getBooleanExtra("bundleKeyIsFromBkash", false)
        else false

        paymentCallbackUrl = intent?.getStringExtra("bundleKeyPaymentCallbackUrl") ?: ""
        try {
            val uri = Uri.parse(paymentUrl)
            // Example: a query holding invoice=INV42 gives "INV42", while a URL without that
            // parameter gives "", which blocks the non-bKash handoff.
            invoiceId = uri.getQueryParameter("invoice") ?: ""
            StringHelper.traceWithTag("getInvoiceFromUrl() invoice = $invoiceId", TAG)
        } catch (e: Exception) {
            // On an exception the error is only printed and invoiceId stays "".
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "PortWalletActivity"
    }
}
