/*
 * Drives the offers list. Each test opens OfferActivity, waits for the rows, finds one by its
 * details text and taps its action. A dial-code offer asks for confirmation, buys, shows success
 * and then opens the balance, and the subscriber's balance is checked on the server. A priced
 * offer opens recharge with its amount, a refused purchase shows the common error, and a
 * subscriber with no offers sees the empty text. Dialogs are read from Robolectric's list of shown
 * dialogs.
 */
package bd.com.robi.myairtellite.offers

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.offer.OfferActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfferActivityTest {
    private fun openOffers(): OfferActivity {
        val activity = Robolectric.buildActivity(OfferActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_my_offer)
        // Three offer rows are expected for these subscribers; actionOf only searches laid-out
        // children, so all three must be present.
        AppTestSupport.waitUntil { list.childCount == 3 }
        return activity
    }

    private fun actionOf(activity: OfferActivity, message: String): TextView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_my_offer)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textViewOfferDetails).text == message }
        return row.findViewById(R.id.textViewAction)
    }

    private fun alert(): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun ussdOfferIsBoughtAfterConfirmingAndLeadsToTheBalance() {
        // Starts at 50; buying the 19 Tk offer should leave 50 - 19 = 31.
        val token = AppTestSupport.subscriberWithBalance("8801711160016", balance = 50)
        AppTestSupport.signIn(token)
        val offers = openOffers()

        val buy = actionOf(offers, "30 minutes for 2 days at 19 Tk. Dial *123*19# or tap Buy.")
        assertEquals("Buy", buy.text.toString())
        buy.performClick()
        // The confirmation's message is the purchase title string.
        assertEquals(offers.getString(R.string.offer_purchase_title), alert()!!.message())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The success alert replaces the confirmation once the purchase answers.
        AppTestSupport.waitUntil { alert()?.message() == offers.getString(R.string.offer_success) }
        assertEquals(31.0, AppTestSupport.prepaidBalance(token), 0.001)
        // OK on the success alert opens the balance screen.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(BalanceActivity::class.java.name, AppTestSupport.nextStartedActivity().component!!.className)
    }

    @Test
    fun pricedOfferOpensRechargeWithItsPrice() {
        AppTestSupport.signIn()
        val offers = openOffers()

        actionOf(offers, "Recharge 99 Tk and get 2 GB for 7 days.").performClick()

        val recharge = AppTestSupport.nextStartedActivity()
        assertEquals(RechargeActivity::class.java.name, recharge.component!!.className)
        // The price travels as an int extra; the default 0 would show it was missing.
        assertEquals(99, recharge.getIntExtra("bundleKeyRechargeAmount", 0))
    }

    @Test
    fun refusedPurchaseShowsTheErrorAndNoSuccess() {
        // This subscriber's purchase is refused; no balance is set, so it stays at 0.
        val token = AppTestSupport.tokenFor("8801711160116")
        AppTestSupport.signIn(token)
        val offers = openOffers()

        actionOf(offers, "1 GB for 3 days at 29 Tk. Dial *123*29# or tap Buy.").performClick()
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(offers.getString(R.string.common_api_error_message), ShadowToast.getTextOfLatestToast())
        // No alert remains: the confirmation is gone and no success alert opened.
        assertNull(alert())
        // The refused purchase charged nothing.
        assertEquals(0.0, AppTestSupport.prepaidBalance(token), 0.001)
    }

    @Test
    fun subscriberWithoutPromotionsSeesTheNoOfferText() {
        AppTestSupport.signIn(AppTestSupport.tokenFor("8801912345678"))
        val offers = Robolectric.buildActivity(OfferActivity::class.java).setup().get()
        val empty = offers.findViewById<TextView>(R.id.textViewEmptyOffer)

        // isShown also requires the parents to be visible, so the wait covers the whole empty
        // state appearing.
        AppTestSupport.waitUntil { empty.isShown }
        assertEquals(offers.getString(R.string.no_offer_text), empty.text.toString())
    }
}
