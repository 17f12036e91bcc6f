/*
 * Checks the voice pack list: one row's name and price, a pack whose tap starts a dial intent with
 * its code, and a priced pack that opens recharge. Here the recharge amount is the pack's price
 * itself, 59 for Voice 60, with no rounding as in purchase confirmation.
 */
package bd.com.robi.myairtellite.packs

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VoicePackItemBinding
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.activity.voice_pack.VoicePackActivity
import bd.com.robi.myairtellite.packs.PackTestSupport.awaitRows
import bd.com.robi.myairtellite.packs.PackTestSupport.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoicePackTest {

    @Test
    fun theUssdPackDialsItsCodeAndAPricedPackOpensRecharge() {
        AppTestSupport.signIn()
        val activity = Robolectric.buildActivity(VoicePackActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_voice_pack).awaitRows(3)
        val voice60 = VoicePackItemBinding.bind(list.row(1))
        assertEquals("Voice 60", voice60.packName.text.toString())
        assertEquals("(৳59)", voice60.priceText.text.toString())

        VoicePackItemBinding.bind(list.row(2)).itemContainer.performClick()
        val dial = AppTestSupport.nextStartedActivity()
        // The code is compared in its URI form, exactly as the intent's data carries it.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:*121*016%23", dial.data.toString())

        voice60.itemContainer.performClick()
        val recharge = AppTestSupport.nextStartedActivity()
        assertEquals(RechargeActivity::class.java.name, recharge.component!!.className)
        assertEquals(59, recharge.getIntExtra("bundleKeyRechargeAmount", 0))
    }
}
