/*
 * Robolectric tests of the referral screen against the test server. One test makes the
 * referral-text request answer with an error page and checks that the view model's result carries
 * the common error message. The other test has three numbers refer one sender through refer, then
 * signs in as that sender and waits for the sender's number to be stored. It then checks the
 * invite link, the text shared through the chooser, and the list of accepted referrals, which
 * arrives over two pages.
 */
package bd.com.robi.myairtellite.referral

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiManager
import app.util.AppState
import app.util.PrefsStore
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.referral.ReferralActivity
import bd.com.robi.myairtellite.activity.referral.ReferralAdapter
import bd.com.robi.myairtellite.activity.referral.ReferralTextViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferralActivityTest {

    /** [receiver], a new number, signs in and names [sender] as the one who invited it. */
    private fun refer(receiver: String, sender: String) {
        // Each receiver gets its own token, so the referral is posted as that receiver, with the
        // sender named in the body.
        val token = AppTestSupport.tokenFor(receiver)
        AppTestSupport.postAsSubscriber(token, "api/v1/referrals", "referral_id" to sender)
    }

    /** A page instead of JSON for the referral text gives the error text, and the screen stays up. */
    @Test
    fun referralTextErrorPageGivesTheErrorText() {
        AppTestSupport.signIn()
        // Set before the activity starts, so the screen's first request for the messages already
        // gets the 502 page.
        AppTestSupport.answering("/api/v1/app_preferences/messages" to AppTestSupport.page(502))
        val activity = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        // With the activity as owner, ViewModelProvider hands back the instance the screen uses,
        // so this reads the screen's own result.
        val result = ViewModelProvider(activity)[ReferralTextViewModel::class.java].getResultLiveData()

        AppTestSupport.waitUntil { result.value != null }
        assertEquals(activity.getString(R.string.common_api_error_message), result.value!!.message)
    }

    @Test
    fun inviteLinkIsSharedWithTheServerTextAndAcceptedReferralsListedPageByPage() {
        val sender = "8801711170017"
        val token = AppTestSupport.tokenFor(sender)
        // All three referrals exist before the sender signs in, so the list is complete when the
        // screen loads.
        listOf("8801711170101", "8801711170102", "8801711170103").forEach { refer(it, sender) }
        AppTestSupport.signIn(token)
        // The wait below makes sure the sender's number is stored before the screen builds the
        // link that carries it.
        ApiManager.fetchUserInfo(null)
        AppTestSupport.waitUntil { PrefsStore.getPrimaryAccountMsisdn() == sender }

        val activity = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        val link = activity.findViewById<TextView>(R.id.tvReferralInviteLink)
        // The link and the server's referral text load separately, and the shared text needs both.
        AppTestSupport.waitUntil { link.text.isNotEmpty() && AppState.referralText.isNotEmpty() }
        // getQueryParameter decodes the link parameter, giving back the deep link that names the
        // sender.
        assertEquals("https://referral.example/?invitedby=$sender", Uri.parse(link.text.toString()).getQueryParameter("link"))
        assertEquals(link.text.toString(), PrefsStore.getInviteReferralLink())

        activity.findViewById<TextView>(R.id.btnShareInviteLink).performClick()
        // ACTION_CHOOSER wraps the real send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(
            "Invite a friend to the app. You earn a bonus when they sign in for the first time. ${link.text}",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )

        // Two referrals a page: the second page follows the first.
        val earnings = activity.findViewById<RecyclerView>(R.id.rvReferralEarn)
        // Waiting for all three items keeps the assertions from running after only the first page
        // of two has arrived.
        AppTestSupport.waitUntil { earnings.adapter!!.itemCount == 3 }
        assertEquals(activity.getString(R.string.total_referal_accepted_count, 3),
            activity.findViewById<TextView>(R.id.tvTotalAccepted).text.toString())
        // The list runs in reverse order of referral: the number referred last comes first.
        assertEquals(listOf("8801711170103", "8801711170102", "8801711170101"),
            (earnings.adapter as ReferralAdapter).currentList.map { it.msisdn })
        assertEquals("8801711170103", earnings.getChildAt(0).findViewById<TextView>(R.id.tvPackName).text.toString())
    }
}
