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
import d4.g_2
import w5.a_2
import w5.b_2
import w5.d_2

class ReferralFragment : Fragment() {

	private var binding: ReferralFragmentBinding? = null
	private var inviteReferralLink = ""

	companion object

	fun showReferralLink2(referralLink: String) {
		StringHelper.logInfo("showReferralLink() called with: inviteReferralLink = $referralLink", "ReferralFragment")

		// This needs the binding created in onCreateView, so it must only run once the view
		// exists.
		binding!!.inviteLinkText.setText(referralLink)
		this.inviteReferralLink = referralLink
		// The button stays disabled until a link is shown, because sharing needs a non-empty link.
		setShareEnabled(true)
	}

	fun generateReferralLink() {
		val msisdn: String = PrefsStore.getPrimaryAccountMsisdn()

		StringHelper.logVerbose("msisdn: $msisdn", "ReferralFragment")

		val base_url = "https://referral.example/"
		// The primary account number goes in the invitedby parameter, which SplashActivity reads
		// back as the referrer number.
		val referral_URL = "$base_url?invitedby=$msisdn"

		val dynamicLink = b_2.c()
			.a()
			.e(Uri.parse(referral_URL))
			.d("https://links.example")
			// Open links with this app on Android
			.c(
				a_2.b_2.a_3("bd.com.robi.myairtellite")
					.b(1_000_001)
					.a()
			)
			.a()

		StringHelper.logWarning("dynamic uri: " + dynamicLink.a(), "ReferralFragment")

		val longLink_auto = dynamicLink.a().toString()
		// The string form of the link built above is sent into a second request, whose result goes
		// to onDynamicLinkResult.
		b_2.c()
			.a().f(Uri.parse(longLink_auto)).b()
			.b { task -> onDynamicLinkResult(task) }
	}

	private fun onShareClicked(field: View) {
		val msg = AppState.getUserEmail().length > 0

		// Sharing needs both a stored user email and a link. Otherwise the click does nothing.
		if (msg && (inviteReferralLink.isEmpty() == false)) {

			val text = "${AppState.getUserEmail()} $inviteReferralLink"
			val html = "<p>%s <a href=\"%s\">Sample App</a>!</p>"
			// For example, email a@b and link L give <p>a@b <a href="L">Sample App</a>!</p>.
			val html2 = String.format(html, AppState.getUserEmail(), inviteReferralLink)

			val share = Intent(Intent.ACTION_SEND)
			share.setType("text/plain")

			share.putExtra(Intent.EXTRA_SUBJECT, U(StringIds.text_download_my_airtel_lite_application))
			//put normal text
			share.putExtra(Intent.EXTRA_TEXT, text)
			//put html text
			share.putExtra(Intent.EXTRA_HTML_TEXT, html2)
			//show the choose dialog now
			startActivity(Intent.createChooser(share,
		                               U(StringIds.text_share_application_link)
			))
		}
	}

	private fun setShareEnabled(enable: Boolean) {
		if (enable) {
			binding!!.shareInviteButton.setEnabled(true)
			binding!!.shareInviteButton.setClickable(true)
			binding!!.shareInviteButton.setAlpha(1F)
		} else {
			binding!!.shareInviteButton.setEnabled(false)
			binding!!.shareInviteButton.setClickable(false)
			binding!!.shareInviteButton.setAlpha(0.3F)
		}
	}

	private fun setupListeners() {
		binding!!.shareInviteButton.setOnClickListener(View.OnClickListener { view ->
			onShareClicked(view)
		})
	}

	private fun onDynamicLinkResult(it: g_2<d_2>) {
		try {
			if (it.n()) {
				val pendingDynamicLinkData = it.j()

				// Get deep link from result (may be null if no link is found)
				var deepLink: Uri? = null
				if (pendingDynamicLinkData == null) {
					return
				} else {
					deepLink = pendingDynamicLinkData!!.d()
				}

				if (deepLink != null) {
					val inviteReferralLink = deepLink.toString()

					showReferralLink2(inviteReferralLink)

					// The link is saved so that onViewCreated can show it next time without
					// generating it again.
					PrefsStore.setInviteReferralLink(inviteReferralLink)
				}
			}
		} catch (error: Exception) {
			// Any failure here leaves the share button disabled.
			error.printStackTrace()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		binding = ReferralFragmentBinding.inflate(inflater, container, false)
		val view: View = binding!!.getRoot()
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The button is disabled first, so it can't be used before a link has been shown.
		setShareEnabled(false)

		val firebaseDynamicLink: String? = PrefsStore.getInviteReferralLink()
		val isValidFirebaseLink = (firebaseDynamicLink != null) && (firebaseDynamicLink.length > 0)
		// A stored, non-empty link is reused. Only a missing or empty one starts generation.
		if (isValidFirebaseLink) {
			showReferralLink2(firebaseDynamicLink)
		} else {
			generateReferralLink()
		}

		setupListeners()
	}
}
