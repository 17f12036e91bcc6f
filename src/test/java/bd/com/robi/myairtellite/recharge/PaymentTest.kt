/*
 * Follows a payment from the recharge screen through the payment web view to the result screen,
 * against the server object in AppTestSupport. The web view loads nothing here. Each test calls
 * the WebViewClient's onPageStarted with the return URL itself, and the payment activity then
 * starts the result screen with the invoice id and finishes. The result screen checks the invoice.
 * An unpaid invoice shows an error and OK only closes the screen. A paid invoice credits the
 * amount, buys the pending pack from the intent, and OK goes to the balance screen.
 */
package bd.com.robi.myairtellite.recharge

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import app.resources3.StringIds
import app.resources3.ViewIds
import app.util.AppState
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.server
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.portwallet.PortWalletActivity
import bd.com.robi.myairtellite.activity.portwallet.PortWalletSuccessActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeViewModel
import bd.com.robi.myairtellite.model.invoice.Invoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun message(activity: PortWalletSuccessActivity) =
        activity.findViewById<TextView>(ViewIds.textViewMessage).text.toString()

    @Test
    fun invoicePageCallbackOpensResultThatShowsUnpaidInvoice() {
        AppTestSupport.signIn()
        AppState.selectedMsisdn = "8801712345678"
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // An amount of 30 and the card option start the payment activity, and the newest server
        // invoice is the one that click raised.
        recharge.findViewById<TextView>(ViewIds.editTextAmount).text = "30"
        recharge.findViewById<android.view.View>(ViewIds.inter_bank_card).performClick()
        val paymentIntent = AppTestSupport.nextStartedActivity()
        val invoice = server.invoices().last()

        val payment = Robolectric.buildActivity(PortWalletActivity::class.java, paymentIntent).setup().get()
        val webView = payment.findViewById<WebView>(ViewIds.webViewPortWallet)
        // The web view must load exactly the payment URL handed over in the intent.
        assertEquals(paymentIntent.getStringExtra("bundleKeyPortWalletPaymentUrl"), shadowOf(webView).lastLoadedUrl)
        // The callback URL carries the invoice id as a query parameter. Passing it to
        // onPageStarted is how the web view reaches it here.
        val callback = server.baseUrl() + "api/v1/callbacks/portwallet?invoice=" + invoice.id
        shadowOf(webView).webViewClient.onPageStarted(webView, callback, null)
        val resultIntent = AppTestSupport.nextStartedActivity()
        assertEquals(PortWalletSuccessActivity::class.java.name, resultIntent.component?.className)
        assertEquals(invoice.id, resultIntent.getStringExtra("bundleKeyPortWalletInvoiceId"))
        assertTrue(payment.isFinishing)

        val result = Robolectric.buildActivity(PortWalletSuccessActivity::class.java, resultIntent).setup().get()
        AppTestSupport.waitUntil { message(result) == app.getString(StringIds.invoice_error) }
        result.findViewById<android.view.View>(ViewIds.buttonOk).performClick()
        assertTrue(result.isFinishing)
        // Pressing OK on an unpaid result must start no further activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun paidInvoiceBuysThePendingPackAndContinuesToBalance() {
        val msisdn = "8801812345678"
        val token = AppTestSupport.tokenFor(msisdn)
        AppTestSupport.signIn(token)
        // an invoice raised as the recharge screen raises it, then paid on the gateway
        val viewModel = RechargeViewModel()
        // The invoice is requested through the recharge view model, as the screen does, for 50
        // with an empty third argument. Its payment URL must end with this invoice's id.
        viewModel.requestInvoice("50", msisdn, "")
        AppTestSupport.waitUntil { viewModel.invoiceLiveData.value != null }
        val paymentUrl = (viewModel.invoiceLiveData.value!!.response as Invoice).payment_url
        val invoice = server.invoices().last()
        assertTrue(paymentUrl.endsWith("invoice=" + invoice.id))
        val before = AppTestSupport.prepaidBalance(token)
        // Setting success before the result screen opens makes the invoice paid when the screen
        // checks it.
        invoice.status = "success"

        // The pending pack is written by hand as JSON, priced at 45.
        val pack = """{"name":"500 MB 3 Days","plan_id":"DP-500MB-3D","tariff_with_vat":"45"}"""
        val intent = Intent(app, PortWalletSuccessActivity::class.java)
            .putExtra("bundleKeyPortWalletInvoiceId", invoice.id)
            .putExtra("bundleKeyPurchaseSourceActivity", "sourceActivityInternet")
            .putExtra("bundleKeyInternetPackData", pack)
        val result = Robolectric.buildActivity(PortWalletSuccessActivity::class.java, intent).setup().get()
        // The pack message appears only after the asynchronous check and purchase, so the test
        // waits for it.
        AppTestSupport.waitUntil { message(result) == app.getString(StringIds.generic_pack_purchase_message) }
        // the payment was credited (+50) and the pack bought with it (-45)
        assertEquals(before + 5.0, AppTestSupport.prepaidBalance(token), 0.001)
        result.findViewById<android.view.View>(ViewIds.buttonOk).performClick()
        assertEquals(BalanceActivity::class.java.name, AppTestSupport.nextStartedActivity().component?.className)
    }

    /** bKash: the page returns to the callback with the invoice's status; only success buys the pending pack. */
    @Test
    fun bkashReturnShowsFailureUnlessTheInvoiceIsPaid() {
        val msisdn = "8801812345678"
        val token = AppTestSupport.tokenFor(msisdn)
        AppTestSupport.signIn(token)
        AppState.selectedMsisdn = msisdn
        // Each call opens recharge for 50 with a pending pack and taps bkash_card. When paid is
        // true, it marks the new invoice paid. It then follows the return link from the checkout
        // page and opens the result screen that link leads to.
        fun payByBkash(paid: Boolean): PortWalletSuccessActivity {
            val start = Intent(app, RechargeActivity::class.java)
                .putExtra("bundleKeyRechargeAmount", 50)
                .putExtra("bundleKeyPurchaseSourceActivity", "sourceActivityInternet")
                .putExtra("bundleKeyInternetPackData", """{"name":"500 MB 3 Days","plan_id":"DP-500MB-3D"}""")
            Robolectric.buildActivity(RechargeActivity::class.java, start).setup().get()
                .findViewById<android.view.View>(ViewIds.bkash_card).performClick()
            val paymentIntent = AppTestSupport.nextStartedActivity()
            if (paid) server.invoices().last().status = "success"
            val payment = Robolectric.buildActivity(PortWalletActivity::class.java, paymentIntent).setup().get()
            // the stand-in's checkout page, and the return link it shows
            val pageUrl = paymentIntent.getStringExtra("bundleKeyPortWalletPaymentUrl")!!
            // The checkout page is fetched as the subscriber by its path relative to the server's
            // base URL. Its first href is the return link, with &amp; turned back into & so the
            // query parameters stay separate.
            val page = AppTestSupport.getAsSubscriber(token, pageUrl.removePrefix(server.baseUrl()))
            val back = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
            val webView = payment.findViewById<WebView>(ViewIds.webViewPortWallet)
            shadowOf(webView).webViewClient.onPageStarted(webView, back, null)
            return Robolectric.buildActivity(PortWalletSuccessActivity::class.java, AppTestSupport.nextStartedActivity()).setup().get()
        }

        val before = AppTestSupport.prepaidBalance(token)
        val failed = payByBkash(paid = false)
        assertEquals(app.getString(StringIds.payment_failed), message(failed))
        // A failed payment leaves the balance untouched, and OK starts nothing.
        assertEquals(before, AppTestSupport.prepaidBalance(token), 0.001)
        failed.findViewById<android.view.View>(ViewIds.buttonOk).performClick()
        assertTrue(failed.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        val paid = payByBkash(paid = true)
        AppTestSupport.waitUntil { message(paid) == app.getString(StringIds.generic_pack_purchase_message) }
        // the payment was credited (+50) and the pack bought with it (-45)
        assertEquals(before + 5.0, AppTestSupport.prepaidBalance(token), 0.001)
    }
}
