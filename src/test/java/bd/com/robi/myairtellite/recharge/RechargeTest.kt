/*
 * Robolectric tests of the recharge screen, run against the test API server through
 * AppTestSupport. setUp signs in and sets AppState.selectedMsisdn before every test, then
 * openRecharge starts the screen and returns only once the server's quick amounts have arrived, so
 * later clicks act on a loaded screen. Each test fills the number, amount and email fields and
 * clicks a payment card. It then checks either the invoice the server recorded and the extras of
 * the started activity, or a toast together with the absence of any new invoice or activity.
 */
package bd.com.robi.myairtellite.recharge

import android.content.Intent
import android.widget.TextView
import app.resources3.StringIds
import app.resources3.ViewIds
import app.util.AppState
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.server
import bd.com.robi.myairtellite.activity.portwallet.PortWalletActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    /**
     * A getter with no backing field, so each use reads the application of the current Robolectric
     * run rather than one captured when the object was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each one starts signed in with the same selected number,
        // which the first test then expects prefilled in the number field.
        AppTestSupport.signIn()
        // the dashboard keeps the chosen account here
        AppState.selectedMsisdn = "8801712345678"
    }

    /** Opens the screen and waits until the server's quick amounts are shown. */
    private fun openRecharge(): RechargeActivity {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when this returns.
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // The amounts arrive asynchronously from the server, so the list is polled until it is
        // filled instead of being read straight after setup.
        AppTestSupport.waitUntil { activity.quickRechargeAmounts.isNotEmpty() }
        return activity
    }

    /**
     * Returns a plain View that callers cast, so an id of the wrong view type fails the test with
     * a ClassCastException.
     */
    private fun RechargeActivity.find(id: Int) = findViewById<android.view.View>(id)

    @Test
    fun quickAmountThenBkashCheckoutOpensPayment() {
        val activity = openRecharge()
        assertEquals(listOf(20, 50, 100, 300), activity.quickRechargeAmounts)
        assertEquals("8801712345678", (activity.find(ViewIds.editTextMsisdn) as TextView).text.toString())
        val recycler = activity.find(ViewIds.recyclerViewQuickRecharge) as androidx.recyclerview.widget.RecyclerView
        // Rows exist only after a layout pass, so the holder can be null at first; position 1 is
        // the second quick amount, 50.
        AppTestSupport.waitUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(ViewIds.textViewAmount).performClick()
        assertEquals("50", (activity.find(ViewIds.editTextAmount) as TextView).text.toString())

        // The click is expected both to raise an invoice on the server and to start the payment
        // screen; the invoice checked is the last in the server's list.
        activity.find(ViewIds.bkash_card).performClick()
        val next = AppTestSupport.nextStartedActivity()
        assertEquals(PortWalletActivity::class.java.name, next.component?.className)
        val invoice = server.invoices().last()
        assertEquals("bkash", invoice.gateway)
        assertEquals("8801712345678", invoice.msisdn)
        assertEquals(50.0, invoice.amount, 0.0)
        // Only the endings of the URLs are compared, and both end with the invoice id, which ties
        // the started screen to the invoice just checked.
        assertTrue(next.getStringExtra("bundleKeyPortWalletPaymentUrl")!!.endsWith("payments/bkash?invoice=" + invoice.id))
        assertTrue(next.getStringExtra("bundleKeyPaymentCallbackUrl")!!.endsWith("api/v2/bkash/callback?invoice=" + invoice.id))
        assertTrue(next.getBooleanExtra("bundleKeyIsFromBkash", false))
    }

    @Test
    fun invoiceButtonSendsReceiptEmailAndOpensPayment() {
        val activity = openRecharge()
        (activity.find(ViewIds.editTextAmount) as TextView).text = "120"
        // With the receipt box ticked, the email typed next is expected on the invoice.
        activity.find(ViewIds.checkBoxEmailReceipt).performClick()
        (activity.find(ViewIds.editTextEmail) as TextView).text = "rahim@mail.example"
        activity.find(ViewIds.mfs_card).performClick()
        val next = AppTestSupport.nextStartedActivity()
        val invoice = server.invoices().last()
        assertEquals("portwallet", invoice.gateway)
        assertEquals(120.0, invoice.amount, 0.0)
        assertEquals("rahim@mail.example", invoice.email)
        assertTrue(next.getStringExtra("bundleKeyPortWalletPaymentUrl")!!.endsWith("payments/portwallet?invoice=" + invoice.id))
        // Unlike the other card, here the callback extra is compared whole, as a relative path.
        assertEquals("/api/v1/callbacks/portwallet", next.getStringExtra("bundleKeyPaymentCallbackUrl"))
    }

    @Test
    fun invalidInputShowsItsMessageAndSendsNothing() {
        val activity = openRecharge()
        // Counted before any click, so the final check shows that none of the three invalid
        // attempts raised an invoice.
        val invoices = server.invoices().size
        val number = activity.find(ViewIds.editTextMsisdn) as TextView
        val amount = activity.find(ViewIds.editTextAmount) as TextView
        // Clicks a card, runs the queued main-looper tasks so the toast is posted, and compares
        // the latest toast with the string resource.
        fun clickShows(card: Int, message: Int) {
            activity.find(card).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // A five-digit number with a valid amount must fail on the number alone.
        number.text = "12345"
        amount.text = "50"
        clickShows(ViewIds.bkash_card, StringIds.invalid_number)
        // Now the number is valid and the amount empty, so only the amount message can appear.
        number.text = "01712345678"
        amount.text = ""
        clickShows(ViewIds.inter_bank_card, StringIds.enter_recharge_amount)
        // Number and amount are valid, so only the malformed email is left to fail.
        amount.text = "50"
        activity.find(ViewIds.checkBoxEmailReceipt).performClick()
        (activity.find(ViewIds.editTextEmail) as TextView).text = "abc"
        clickShows(ViewIds.mfs_card__, StringIds.enter_valid_email)
        assertEquals(invoices, server.invoices().size)
        // nextStartedActivity is null when nothing was started since the last read.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun amountOutsideServerLimitsShowsTheServerReason() {
        val activity = openRecharge()
        (activity.find(ViewIds.editTextAmount) as TextView).text = "5"
        activity.find(ViewIds.inter_bank_card).performClick()
        // The toast follows a server round trip, so it is polled for rather than read after idling
        // the looper.
        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The amount must be from 10 to 5000 Tk", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun otherAppButtonOpensItsStorePageWhenNotInstalled() {
        val activity = openRecharge()
        // The other app is not installed under Robolectric, so the click is expected to open its
        // store page through an ACTION_VIEW market link.
        activity.find(ViewIds.robi_cash_card).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("market://details?id=net.omobio.robimm", next.dataString)
    }
}
