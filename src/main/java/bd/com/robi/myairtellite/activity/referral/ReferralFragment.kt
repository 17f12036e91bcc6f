/*
 * Shows the user's referral invite link and lets them share it. When the view is created, the
 * share button starts disabled. A link saved in PrefsStore is shown at once. Otherwise
 * generateReferralLink builds a long Firebase Dynamic Link whose target carries the primary
 * account msisdn as the invitedby parameter, then asks Firebase to shorten it. The short link
 * arrives in onDynamicLinkResult, which shows it, saves it for later visits and enables sharing,
 * and a share click sends AppState.referralText plus the link through a system chooser.
 */
package bd.com.robi.myairtellite.activity.referral

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ReferralFragmentBinding
import app.resources3.StringIds
import app.util.AppState
import app.util.PrefsStore
import app.util.StringHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

class ReferralFragment : Fragment() {

	/**
	 * Set in onCreateView; every use asserts non-null, so each method that touches it must run
	 * after onCreateView.
	 */
	private var binding: ReferralFragmentBinding? = null
	/**
	 * Empty until showReferralLink runs; onShareClicked treats an empty value as no link.
	 */
	private var inviteReferralLink = ""

	/**
	 * The one path that makes a link usable: it fills the text view, keeps the link for sharing
	 * and enables the button.
	 */
	fun showReferralLink(referralLink: String) {
		StringHelper.logInfo("showReferralLink() called with: inviteReferralLink = $referralLink", "ReferralFragment")

		binding!!.tvReferralInviteLink.setText(referralLink)
		this.inviteReferralLink = referralLink
		setShareEnabled(true)
	}

	fun generateReferralLink() {
		val msisdn: String? = PrefsStore.getPrimaryAccountMsisdn()

		StringHelper.logVerbose("msisdn: $msisdn", "ReferralFragment")

		val base_url = "https://referral.example/"
		// SplashActivity reads this invitedby query parameter when a dynamic link opens the app,
		// and stores its value as the referral number.
		val referral_URL = "$base_url?invitedby=$msisdn"

		val dynamicLink = FirebaseDynamicLinks.getInstance()
			.createDynamicLink()
			.setLink(Uri.parse(referral_URL))
			.setDomainUriPrefix("https://links.example")
			// Open links with this app on Android
			.setAndroidParameters(
				DynamicLink.AndroidParameters.Builder("bd.com.robi.myairtellite")
					.setMinimumVersion(1_000_001)
					.build()
			)
			.buildDynamicLink()

		StringHelper.logWarning("dynamic uri: " + dynamicLink.getUri(), "ReferralFragment")

		// The long link is built locally. Only the shortening below goes to Firebase, and its
		// result arrives asynchronously in onDynamicLinkResult.
		val longLink = dynamicLink.getUri().toString()
		FirebaseDynamicLinks.getInstance()
			.createDynamicLink().setLongLink(Uri.parse(longLink)).buildShortDynamicLink()
			.addOnCompleteListener { task -> onDynamicLinkResult(task) }
	}

	private fun onShareClicked(view: View) {
		val hasReferralText = AppState.referralText.length > 0

		// Sharing needs both a stored referral text and a link. Otherwise the click does nothing.
		if (hasReferralText && (inviteReferralLink.isEmpty() == false)) {

			val text = "${AppState.referralText} $inviteReferralLink"
			val html = "<p>%s <a href=\"%s\">Sample App</a>!</p>"
			// For example, text T and link L give <p>T <a href="L">Sample App</a>!</p>.
			val htmlText = String.format(html, AppState.referralText, inviteReferralLink)

			val share = Intent(Intent.ACTION_SEND)
			share.setType("text/plain")

			share.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.text_download_my_airtel_lite_application))
			//put normal text
			share.putExtra(Intent.EXTRA_TEXT, text)
			//put html text
			share.putExtra(Intent.EXTRA_HTML_TEXT, htmlText)
			//show the choose dialog now
			startActivity(Intent.createChooser(share,
		                               getString(StringIds.text_share_application_link)
			))
		}
	}

	/**
	 * The disabled state is also shown by dimming the button to 30% opacity.
	 */
	private fun setShareEnabled(enable: Boolean) {
		if (enable) {
			binding!!.btnShareInviteLink.setEnabled(true)
			binding!!.btnShareInviteLink.setClickable(true)
			binding!!.btnShareInviteLink.setAlpha(1F)
		} else {
			binding!!.btnShareInviteLink.setEnabled(false)
			binding!!.btnShareInviteLink.setClickable(false)
			binding!!.btnShareInviteLink.setAlpha(0.3F)
		}
	}

	private fun setupListeners() {
		binding!!.btnShareInviteLink.setOnClickListener(View.OnClickListener { view ->
			onShareClicked(view)
		})
	}

	/**
	 * A failed task or a missing short link leaves the button disabled and saves nothing, so the
	 * next onViewCreated generates a link again. Any exception is printed and swallowed.
	 */
	private fun onDynamicLinkResult(task: Task<ShortDynamicLink>) {
		try {
			if (task.isSuccessful) {
				val shortDynamicLink = task.result

				// Get the short link from result (may be null if no link is found)
				var shortLink: Uri? = null
				if (shortDynamicLink == null) {
					return
				} else {
					shortLink = shortDynamicLink!!.shortLink
				}

				if (shortLink != null) {
					// This local shadows the field; showReferralLink is what sets the field.
					val inviteReferralLink = shortLink.toString()

					showReferralLink(inviteReferralLink)

					// Saving the link makes onViewCreated reuse it instead of generating a new
					// one.
					PrefsStore.setInviteReferralLink(inviteReferralLink)
				}
			}
		} catch (error: Exception) {
			error.printStackTrace()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		binding = ReferralFragmentBinding.inflate(inflater, container, false)
		return binding!!.getRoot()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Starts disabled, so sharing waits until a link is shown.
		setShareEnabled(false)

		val firebaseDynamicLink: String? = PrefsStore.getInviteReferralLink()
		val isValidFirebaseLink = (firebaseDynamicLink != null) && (firebaseDynamicLink.length > 0)
		if (isValidFirebaseLink) {
			showReferralLink(firebaseDynamicLink)
		} else {
			generateReferralLink()
		}

		setupListeners()
	}
}
