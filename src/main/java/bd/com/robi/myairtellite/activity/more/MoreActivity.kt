/*
 * Shows a screen with a message and a single button that sends the user to another app. onCreate
 * inflates the layout, sets up the action bar and title, and then calls initDownloadBanner. That
 * method fills the message text and wires the button to openAppOrStore, which tries three steps in
 * order: launch the installed app, open a market: link, and finally open the store's web page.
 */
package bd.com.robi.myairtellite.activity.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import bd.com.robi.myairtellite.activity.base.BaseActivity
import app.databinding.MoreBinding
import app.resources3.StringIds

class MoreActivity : BaseActivity() {
    /**
     * Set in onCreate before initDownloadBanner runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MoreBinding

    private fun initDownloadBanner() {
        val downloadAppButton = binding.downloadAppButton
        var message = getString(StringIds.airtel_app_download_text)
        // A space and three newlines join the two strings, so they show as separate blocks.
        message = "$message \n\n\n"
        message += getString(StringIds.my_airtel_is_only_applicable_for_android_five_and_above)
        binding.messageText.text = message

        downloadAppButton.setOnClickListener { openAppOrStore("net.omobio.airtelsc") }
    }

    // Launches the installed app, otherwise opens its Play Store page
    private fun openAppOrStore(packageName: String){
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if(intent != null){
            startActivity(intent)
        }else{
            // Only a store app handles the market: scheme. When none is installed, startActivity
            // throws ActivityNotFoundException and the catch opens the https page instead, which a
            // browser can handle.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setTitle(StringIds.more)

        // Must come after the inflate because it reads binding.
        initDownloadBanner()
    }
}
