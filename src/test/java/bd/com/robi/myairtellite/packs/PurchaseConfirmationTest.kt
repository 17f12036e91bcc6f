/*
 * Covers what the purchase confirmation screen does on confirm, depending on
 * AppState.selectedMsisdnType. A prepaid subscriber with enough balance is charged, gets the plan
 * and sees a success dialog that leads to the balance screen. A prepaid subscriber short of the
 * price is sent to recharge, and nothing is bought. A postpaid subscriber gets the bundle
 * directly. The outcome is read back from the server's balance and plan list.
 */
package bd.com.robi.myairtellite.packs

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInternetPackBinding
import app.util.AppState
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.internet_pack.InternetPackActivity
import bd.com.robi.myairtellite.activity.purchase_confirmation.PurchaseConfirmationActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import bd.com.robi.myairtellite.packs.PackTestSupport.awaitRows
import bd.com.robi.myairtellite.packs.PackTestSupport.row
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PurchaseConfirmationTest {

    /**
     * Confirm is pressed right after setup, so the screen must already have read everything it
     * needs from the intent.
     */
    private fun confirm(intent: Intent): PurchaseConfirmationActivity {
        val activity = Robolectric.buildActivity(PurchaseConfirmationActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.buttonConfirm).performClick()
        return activity
    }

    private fun purchaseIntent(source: String, key: String, json: String) =
        Intent(RuntimeEnvironment.getApplication(), PurchaseConfirmationActivity::class.java)
            .putExtra("bundleKeyPurchaseSourceActivity", source).putExtra(key, json)

    /**
     * The result arrives asynchronously, so this polls until the newest dialog is an AlertDialog
     * instead of reading it at once.
     */
    private fun awaitSuccessDialog(): AlertDialog {
        AppTestSupport.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun prepaidWithEnoughBalanceBuysThePackThenShowsTheBalance() {
        // A balance of 300 minus the 1 GB pack at 100 leaves the 200 asserted after the purchase.
        val token = AppTestSupport.subscriberWithBalance("8801700000401", balance = 300)
        AppTestSupport.signIn(token)
        AppState.selectedMsisdnType = "prepaid"
        val packs = Robolectric.buildActivity(InternetPackActivity::class.java).setup().get()
        val list = packs.findViewById<RecyclerView>(R.id.recycler_view_internet_pack).awaitRows(5)
        ItemInternetPackBinding.bind(list.row(1)).root.performClick()

        // The intent started by the list tap is fed straight into the confirmation screen, so the
        // name, validity and price shown are the ones the list sent.
        val activity = Robolectric.buildActivity(PurchaseConfirmationActivity::class.java, AppTestSupport.nextStartedActivity()).setup().get()
        assertEquals("1 GB", activity.findViewById<TextView>(R.id.textViewPackNameText).text.toString())
        assertEquals("7 Days", activity.findViewById<TextView>(R.id.textViewValidityText).text.toString())
        assertEquals("৳100", activity.findViewById<TextView>(R.id.textViewPriceText).text.toString())
        activity.findViewById<View>(R.id.buttonConfirm).performClick()

        val dialog = awaitSuccessDialog()
        assertEquals(200.0, AppTestSupport.prepaidBalance(token), 0.001)
        assertEquals(listOf("1 GB 7 Days"), PackTestSupport.dataPlanNames(token))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(BalanceActivity::class.java.name, AppTestSupport.nextStartedActivity().component!!.className)
    }

    @Test
    fun prepaidShortOfThePriceRechargesTheNextTenAndBuysNothing() {
        val token = AppTestSupport.subscriberWithBalance("8801700000402", balance = 20)
        AppTestSupport.signIn(token)
        AppState.selectedMsisdnType = "prepaid"
        // With a tariff of 47.3 against a balance of 20, the expected recharge amount is 50, the
        // price rounded up to the next ten, not the 27.3 shortfall. The pack JSON is passed on
        // unchanged so it can be bought after recharging.
        val pack = Gson().toJson(DataPackage(name = "500 MB 3 Days", planId = "DP-500MB-3D", tariffWithVat = "47.3"))
        confirm(purchaseIntent("sourceActivityInternet", "bundleKeyInternetPackData", pack))

        val next = AppTestSupport.nextStartedActivity()
        assertEquals(RechargeActivity::class.java.name, next.component!!.className)
        assertEquals(50, next.getIntExtra("bundleKeyRechargeAmount", 0))
        assertEquals(pack, next.getStringExtra("bundleKeyInternetPackData"))
        assertEquals(20.0, AppTestSupport.prepaidBalance(token), 0.001)
        assertEquals(emptyList<String>(), PackTestSupport.dataPlanNames(token))
    }

    @Test
    fun postpaidBuysTheBundleAtOnce() {
        val token = AppTestSupport.tokenFor("8801912345678")
        AppTestSupport.signIn(token)
        AppState.selectedMsisdnType = "postpaid"
        // This postpaid number may already hold the plan, so the test counts it first and checks
        // for one more rather than for exactly one.
        val before = PackTestSupport.dataPlanNames(token).count { it == "Night 2 GB" }
        val bundle = Gson().toJson(Bundles().apply { bundleId = "BN-NIGHT"; bundleName = "Night 2 GB"; price = "35" })
        confirm(purchaseIntent("sourceActivityBundle", "bundleKeyComboPackData", bundle))

        awaitSuccessDialog()
        assertEquals(before + 1, PackTestSupport.dataPlanNames(token).count { it == "Night 2 GB" })
    }
}
