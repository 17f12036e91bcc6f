/*
 * Checks that the combo pack screen lists the signed-in subscriber's bundles and that tapping one
 * hands it to the purchase confirmation screen. The test reads back the row's text and the intent
 * the tap starts. The bundle travels as Gson JSON under bundleKeyComboPackData, beside the source
 * value sourceActivityBundle, which is the same pair PurchaseConfirmationTest builds by hand.
 */
package bd.com.robi.myairtellite.packs

import app.databinding.ItemComboPackBinding
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.activity.combo_pack.ComboPackActivity
import bd.com.robi.myairtellite.activity.purchase_confirmation.PurchaseConfirmationActivity
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles
import bd.com.robi.myairtellite.packs.PackTestSupport.awaitRows
import bd.com.robi.myairtellite.packs.PackTestSupport.row
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComboPackTest {

    @Test
    fun listsComboBundlesAndOpensPurchaseConfirmation() {
        AppTestSupport.signIn()
        val activity = Robolectric.buildActivity(ComboPackActivity::class.java).setup().get()
        // awaitRows(3) returns only once the adapter holds exactly three rows and the first one is
        // bound, so the asynchronous load has finished.
        val list = activity.binding.recyclerViewComboPack.awaitRows(3)
        val row = ItemComboPackBinding.bind(list.row(2))
        assertEquals("Night 2 GB", row.bundleName.text.toString())
        assertEquals("৳35", row.priceText.text.toString())
        assertEquals("00:00 - 08:00, 8 Hours", row.validityText.text.toString())

        row.root.performClick()
        val next = AppTestSupport.nextStartedActivity()
        assertEquals(PurchaseConfirmationActivity::class.java.name, next.component!!.className)
        assertEquals("sourceActivityBundle", next.getStringExtra("bundleKeyPurchaseSourceActivity"))
        // Decoding the extra, instead of comparing raw strings, limits the check to the bundle id
        // whatever other fields the JSON carries.
        assertEquals("BN-NIGHT", Gson().fromJson(next.getStringExtra("bundleKeyComboPackData"), Bundles::class.java).bundleId)
    }
}
