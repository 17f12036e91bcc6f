/*
 * Shows the dashboard: a two-column grid of nine feature tiles, each opening its own screen, under
 * a custom action bar whose name, number and arrow views open the secondary-account dropdown.
 * onCreate attaches LiveData observers on DashboardViewModel before it starts the app-version
 * check and the secondary-account fetch, and the results come back through those observers as
 * update dialogs, account details or delete handling. AppState flags carry work between screens:
 * onResume refetches accounts after a profile edit or an added account, a pending deep link is
 * used once, and updateDialogShown stops the update dialog from reappearing. The options menu
 * switches between Bangla and English and restarts the task, or logs out to the login screen.
 */
package bd.com.robi.myairtellite.activity.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsLogger
import app.api.ApiManager
import app.databinding.ActivityDashboardBinding
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.MenuIds
import app.resources3.StringIds
import app.resources3.ViewIds
import app.util.AppState
import app.util.AppUtils
import app.util.PermissionUtil
import app.util.PrefsStore
import app.util.StringHelper.logDebug
import app.util.StringHelper.logInfo
import app.util.StringHelper.showToast
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.combo_pack.ComboPackActivity
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileActivity
import bd.com.robi.myairtellite.activity.internet_pack.InternetPackActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.activity.more.MoreActivity
import bd.com.robi.myairtellite.activity.offer.OfferActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.activity.referral.ReferralActivity
import bd.com.robi.myairtellite.activity.usage_history.UsageHistoryActivity
import bd.com.robi.myairtellite.activity.voice_pack.VoicePackActivity
import bd.com.robi.myairtellite.application.RobiApp
import bd.com.robi.myairtellite.model.AppVersionModel
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.secondary_account.SecondaryAccountDetails
import com.google.firebase.messaging.FirebaseMessaging
import secondaryaccount.SecondaryAccountItem

/**
 * Hosts the dashboard grid and action bar and hands network work to DashboardViewModel, reacting
 * to its LiveData results.
 */
class DashboardActivity : BaseActivity() {
    companion object {
        private const val TAG = "DashboardActivity"
        /**
         * Sent with the internet-pack launch in onItemClick and matched in onActivityResult, so
         * only that screen's result is handled here.
         */
        private const val MIGRATION_REQUEST_CODE = 2336
    }

    /**
     * The four action-bar views stay null until setupCustomActionBar finds them in the custom
     * view, which is why every click registration uses a safe call.
     */
    var profileImage: ImageView? = null
    var dropDownImage: ImageView? = null
    var profileNameText: TextView? = null
    var msisdnText: TextView? = null

    private lateinit var binding: ActivityDashboardBinding
    /**
     * Assigned an empty list in onCreate; onProfileImageClick reads only element 0, and only when
     * the list has at least one entry.
     */
    lateinit var secondaryAccountItems: ArrayList<SecondaryAccountItem>

    /**
     * Written through setLoading and read through isLoading; this class sets it to true before
     * each account fetch it starts from onCreate and onResume.
     */
    private var loading: Boolean = false

    /**
     * Falls back to an empty string when PrefsStore has no stored type, so it is never null.
     */
    private var msisdnType: String = ""
    var deletingMsisdn: String = ""

    /**
     * Index order matters: each tile's position here is the number that onItemClick switches on.
     */
    private val menuItems = ArrayList<DashboardItemsModel>()

    /**
     * Lazy, so ViewModelProvider is first used in onCreate once the activity is attached;
     * ViewModelProvider(this) returns the same DashboardViewModel across configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[DashboardViewModel::class.java]
    }

    /**
     * The observers are kept as fields so one instance per LiveData is registered with this
     * lifecycle owner; each only forwards to its handler.
     */
    private val appVersionObserver = Observer<LiveDataModel> {
        onAppVersionResult(it)
    }

    private val secondaryAccountObserver = Observer<SecondaryAccountDetails> {
        onSecondaryAccountDetails(it)
    }

    private val deleteResponseObserver = Observer<String> {
        onDeleteResponse(it)
    }

    /**
     * Order matters: the binding must be set as content before the grid is configured, the tiles
     * must exist before setupMenuGrid passes them to the adapter, and the observers are attached
     * before the version check and account fetch start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityDashboardBinding.inflate(layoutInflater)

        setContentView(binding.root)

        secondaryAccountItems = ArrayList()

        setupCustomActionBar()

        populateMenuItems()

        // The type is read once here; logout reads PrefsStore again rather than using this copy.
        msisdnType = PrefsStore.getUserMsisdnType() ?: ""

        viewModel.secondaryAccountLiveData.observe(this, secondaryAccountObserver)

        viewModel.deleteResponseLiveData.observe(this, deleteResponseObserver)

        viewModel.appVersionLiveData.observe(this, appVersionObserver)

        setupMenuGrid()

        viewModel.checkAppVersion()

        setLoading(true)

        viewModel.fetchSecondaryAccounts()

        binding.swipeRefresh.setOnRefreshListener { onRefresh() }

        // A null language leaves the previous AppState.languageCode in place.
        val languageCode = RobiApp.getLocaleManager().language
        if (languageCode != null)
            AppState.languageCode = languageCode

        // An empty deepLinkPage makes this a no-op; otherwise the matching screen opens on top of
        // the dashboard.
        performDeepLink(AppState.deepLinkPage)

        submitReferralNumber()

        // Runs asynchronously; the token reaches the view model only after Firebase completes the
        // request.
        sendFirebaseTokenToServer()

        // Must run during onCreate, because registerForActivityResult inside it has to be called
        // before the activity is started.
        requestNotificationPermission()
    }

    /**
     * Inflates the menu that holds the language and logout actions handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(MenuIds.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The switch is a toggle: "bn" becomes "en", and any other value, null included,
            // becomes "bn".
            ViewIds.action_language -> {
                if (RobiApp.getLocaleManager().language == "bn") {
                    RobiApp.getLocaleManager().updateLocale(this, "en")
                    AppState.languageCode = "en"
                } else {
                    RobiApp.getLocaleManager().updateLocale(this, "bn")
                    AppState.languageCode = "bn"
                }
                // The flag and reinitialize let the API client pick up the new language before the
                // dashboard is recreated.
                AppState.rebuildRetrofit = true
                ApiManager.reinitialize()
                val intent = Intent(this, DashboardActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops the whole back stack, so every screen is rebuilt
                // under the new locale instead of only this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                true
            }
            ViewIds.action_logout -> {
                logout()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each flag is cleared before its fetch so a later resume does not repeat it; when both are
     * set, two fetches are started.
     */
    override fun onResume() {

        super.onResume()

        if (AppState.profileUpdated) {

            AppState.profileUpdated = false

            setLoading(true)

            viewModel.fetchSecondaryAccounts()
        }

        if (AppState.secondaryAccountAdded) {

            AppState.secondaryAccountAdded = false

            setLoading(true)

            viewModel.fetchSecondaryAccounts()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for this request code clears the main product type and
        // initialises the API client. Other codes and results are ignored.
        if (requestCode == MIGRATION_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {

                logInfo(msg = "Migration Successful", TAG = TAG)

                // Clearing the main product type means the next internet-pack launch from tile 1
                // sends an empty "arg_special_bundle" extra.
                AppState.mainProductType = ""

                ApiManager.reinitialize()
            }
        }
    }

    /**
     * Opens this app's Play Store page; any exception from startActivity, for example when no app
     * handles the VIEW intent, is printed instead of crashing the click.
     */
    private fun openPlayStore(view: View) {

        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDeleteResponse(response: String) {

        onSecondaryAccountDeleted(response)
    }

    private fun dismissDialog(alertDialog: AlertDialog, view: View) {

        alertDialog.dismiss()
    }

    private fun onSecondaryAccountDetails(details: SecondaryAccountDetails) {

        showSecondaryAccountDetails(details)
    }

    /**
     * The user is told only on denial; a grant needs no feedback.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {

        if (!isGranted) {

            var text = getString(StringIds.permission_msg_notification)

            showToast(text)
        }
    }

    /**
     * Two columns with a span size of 1 for every position, so each tile takes exactly one cell
     * and the nine tiles fill five rows.
     */
    private fun setupMenuGrid() {

        val layoutManager = GridLayoutManager(this, 2)

        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })

        binding.recyclerviewDashboard.setLayoutManager(layoutManager)

        val itemDecoration = GridSpacingItemDecoration(5, 2)
        binding.recyclerviewDashboard.addItemDecoration(itemDecoration)

        val dashboardAdapter = DashboardAdapter()

        // The adapter gets the usable screen height from getContentHeight before any items are
        // bound, so it can size tiles from that height.
        dashboardAdapter.contentHeight = getContentHeight()

        binding.recyclerviewDashboard.setAdapter(dashboardAdapter)

        dashboardAdapter.setItems(menuItems)

        // The listener receives the adapter position, which onItemClick maps to a screen.
        dashboardAdapter.onItemClickListener = {
            onItemClick(it)
        }
    }

    /**
     * The swipe spinner is cleared at once rather than when the requests finish; the version check
     * and account list are both requested again.
     */
    private fun onRefresh() {

        binding.swipeRefresh.isRefreshing = false

        viewModel.checkAppVersion()

        viewModel.fetchSecondaryAccounts()
    }

    private fun onDropDownClick(view: View) {

        showSecondaryAccountDropdown()
    }

    /**
     * A secondary account cannot edit the profile, so only a toast is shown; otherwise the first
     * account's nickname and avatar are passed under the given extra keys.
     */
    private fun onProfileImageClick(view: View) {

        if (AppState.isSecondaryAccount) {
            val message = getString(StringIds.secondary_account_edit)
            showToast(message)
            return
        }

        if (secondaryAccountItems.size > 0) {

            val intent = Intent(this, EditProfileActivity::class.java)

            intent.putExtra(
                "bundleKeyUserName",
                secondaryAccountItems[0].nickname
            )

            intent.putExtra(
                "bundleKeyUserProfilePic",
                secondaryAccountItems[0].avatar
            )

            startActivity(intent)
        }
    }

    private fun onProfileNameClick(view: View) {

        showSecondaryAccountDropdown()
    }

    private fun onMsisdnClick(view: View) {

        showSecondaryAccountDropdown()
    }

    fun setLoading(value: Boolean) {

        loading = value
    }

    /**
     * A forced update makes the dialog non-cancelable and hides the cross, so only the update
     * button remains; an optional one can be closed with back or the cross.
     */
    private fun showAppUpdateDialog(force: Boolean) {

        val builder = AlertDialog.Builder(this)

        val inflater = layoutInflater

        val sheetView = inflater.inflate(LayoutIds.dialog_app_update, null)

        builder.setView(sheetView)

        val cross: ImageView = sheetView.findViewById(ViewIds.cross)
        val button: Button = sheetView.findViewById(ViewIds.update_btn)

        button.setOnClickListener(this::openPlayStore)

        var alertDialog: AlertDialog = builder.create()

        cross.setOnClickListener { dismissDialog(alertDialog, it) }

        if (force) {

            alertDialog.setCancelable(false)

            cross.setVisibility(View.GONE)
        } else {

            alertDialog.setCancelable(true)

            cross.setVisibility(View.VISIBLE)
        }

        // The dialog is built every time, but it is shown only while AppState.updateDialogShown is
        // false, so it appears once until that flag is reset.
        if (!AppState.updateDialogShown) {

            AppState.updateDialogShown = true

            alertDialog.show()
        }
    }

    /**
     * Uses the system display density and truncates: 5 dp at density 2.75 is 13.75, which becomes
     * 13 px.
     */
    private fun dpToPx(dp: Int): Int {

        val density = Resources.getSystem().displayMetrics.density

        return (dp * density).toInt()
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels, returning 0 when the theme does not
     * define it.
     */
    private fun getActionBarSize(): Int {
        val typedValue = TypedValue()
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics
            )
        }
        return 0
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; a resource id of 0 means not
     * found, and 0 px is returned.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Screen height minus the status bar, a 5 dp margin and the action bar; for example 2340 - 63
     * - 13 - 154 = 2110 px.
     */
    private fun getContentHeight(): Int {

        return Resources.getSystem().displayMetrics.heightPixels -
                getStatusBarHeight() -
                dpToPx(5) -
                getActionBarSize()
    }

    /**
     * Keys are compared with localized string resources, so the page key must match the string for
     * the current locale; an unknown key yields null and nothing opens.
     */
    private fun navigateToDeepLink(pageKey: String) {

        val intent: Intent? = when (pageKey) {

            getString(StringIds.deep_link_key_balance_bill) -> {

                Intent(this, BalanceActivity::class.java)
            }

            getString(StringIds.deep_link_key_my_offer) -> {

                Intent(this, OfferActivity::class.java)
            }

            getString(StringIds.deep_link_key_recharge) -> {

                Intent(this, RechargeActivity::class.java)
            }

            getString(StringIds.deep_link_key_data) -> {

                Intent(this, InternetPackActivity::class.java)
            }

            getString(StringIds.deep_link_key_voice) -> {

                Intent(this, VoicePackActivity::class.java)
            }

            getString(StringIds.deep_link_key_bundle) -> {

                Intent(this, ComboPackActivity::class.java)
            }

            getString(StringIds.deep_link_key_usage_history) -> {

                Intent(this, UsageHistoryActivity::class.java)
            }

            getString(StringIds.deep_link_key_referral) -> {

                Intent(this, ReferralActivity::class.java)
            }

            getString(StringIds.deep_link_key_more) -> {

                Intent(this, MoreActivity::class.java)
            }

            else -> null
        }

        if (intent != null) {

            startActivity(intent)
        }
    }

    /**
     * Uses reflection to set ViewConfiguration's hidden sHasPermanentMenuKey field to false, so
     * the overflow menu shows in the action bar on devices with a hardware menu key; any
     * reflection failure is swallowed.
     */
    private fun disablePermanentMenuKey() {
        try {
            // Get the ViewConfiguration instance
            val viewConfig = ViewConfiguration.get(this)
            // Access the hidden field in ViewConfiguration
            val menuKeyField = ViewConfiguration::class.java.getDeclaredField("sHasPermanentMenuKey")
            if (menuKeyField != null) {
                // Make the field accessible
                menuKeyField.setAccessible(true)
                // Set the field to false to hide the permanent menu key
                menuKeyField.setBoolean(viewConfig, false)
            }
        } catch (e: Exception) {
            // Ignored when the field is not available
        }
    }

    /**
     * Failure is only logged; on success the token is passed to viewModel.sendFirebaseToken. The
     * try covers only the synchronous calls, not the listener body.
     */
    private fun sendFirebaseTokenToServer() {

        logDebug(msg = "sendFirebaseTokenToServer() called", TAG = TAG)

        try {

            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

                if (!task.isSuccessful) {

                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }

                val firebaseToken: String = task.result

                logInfo(msg = "sendFirebaseTokenToServer() firebaseToken received", TAG = TAG)

                viewModel.sendFirebaseToken(firebaseToken)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Below Android 13 notifications need no runtime permission, so nothing is asked; from 13 on,
     * the dialog is launched only when POST_NOTIFICATIONS is not yet granted.
     */
    private fun requestNotificationPermission() {

        val isGreaterThanOrEqualToT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        if (!isGreaterThanOrEqualToT) {

            return
        }

        val isGranted =
            PermissionUtil.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)

        if (isGreaterThanOrEqualToT && !isGranted) {

            @SuppressLint("InlinedApi")
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->

                onNotificationPermissionResult(isGranted)

            }.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * The page key is cleared after navigation so a later onCreate, such as the restart after a
     * language change, does not open the same screen again.
     */
    private fun performDeepLink(pageKey: String) {

        if (pageKey.length == 0) {

            return
        }

        logDebug(msg = "performFunctionalityForDeepLink() page key: ${pageKey}", TAG = TAG)

        navigateToDeepLink(pageKey)

        AppState.deepLinkPage = ""
    }

    /**
     * A failed result only shows its error text, when present. On success the forced version is
     * checked first and wins: installed 40 with forced "42" gives the blocking dialog; forced "38"
     * with latest "45" gives the dismissible one; a null response stops here.
     */
    private fun handleAppVersion(value: LiveDataModel) {

        if (!value.success) {

            val errorMessage = value.errorMessage

            if (errorMessage != null) {

                showToast(errorMessage)
            }

            return
        }

        val currentVersionCode = AppUtils.getVersionCode()

        val appVersionModel: AppVersionModel = value.response as AppVersionModel? ?: return

        val forcedVersion = appVersionModel.getForced()

        if (forcedVersion != null) {

            val remoteVersionCode = forcedVersion.toInt()

            if (currentVersionCode < remoteVersionCode) {

                showAppUpdateDialog(true)

                return
            }
        }

        val latestVersion = appVersionModel.getLatest()

        if (latestVersion != null) {

            val remoteVersionCode = latestVersion.toInt()

            if (currentVersionCode < remoteVersionCode) {

                showAppUpdateDialog(false)
            }
        }
    }

    /**
     * A referral is sent only when the stored number is non-null and non-empty; in every other
     * case only a debug line is logged.
     */
    private fun submitReferralNumber() {

        val referralNumber = PrefsStore.getReferralNumber()

        if (referralNumber != null) {

            if (referralNumber.length > 0) {

                viewModel.submitReferral(referralNumber)

                return
            }
        }

        logDebug(msg = "no referral code available", TAG = TAG)
    }

    /**
     * The analytics topic is picked by exact match on "postpaid"; any other type, null included,
     * unsubscribes the prepaid topic. Preferences and the AppState account fields are then reset.
     */
    private fun logout() {

        val context = this

        try {

            if (PrefsStore.getUserMsisdnType().equals("postpaid")) {

                AnalyticsLogger.unsubscribe("airtel-lite-postpaid-android")
            } else {

                AnalyticsLogger.unsubscribe("airtel-lite-prepaid-android")
            }

            ApiManager.reinitialize()

            PrefsStore.clear()

            AppState.isSecondaryAccount = false

            AppState.secondaryMsisdn = ""

            AppState.selectedMsisdnType = ""

            AppState.selectedMsisdn = ""

        } catch (exception: Exception) {

            exception.printStackTrace()

        } finally {

            // Placed in finally so the login screen opens with a cleared task even if a cleanup
            // step throws.
            val intent = Intent(context, LoginActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }
    }

    private fun onAppVersionResult(value: LiveDataModel) {

        handleAppVersion(value)
    }

    /**
     * Replaces the standard title with the dashboard action-bar layout; supportActionBar!!
     * requires a theme that provides an action bar. Name, number and arrow all open the dropdown,
     * while the image opens profile editing.
     */
    private fun setupCustomActionBar() {

        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        supportActionBar!!.setDisplayShowCustomEnabled(true)

        supportActionBar!!.setCustomView(LayoutIds.layout_dashboard_actionbar)

        val view = supportActionBar!!.customView

        profileImage = view.findViewById(ViewIds.profile_image)

        dropDownImage = view.findViewById(ViewIds.imageViewDropDown)

        profileNameText = view.findViewById(ViewIds.textViewProfileName)

        msisdnText = view.findViewById(ViewIds.textViewMsisdn)

        profileNameText?.setOnClickListener(this::onProfileNameClick)

        msisdnText?.setOnClickListener(this::onMsisdnClick)

        dropDownImage?.setOnClickListener(this::onDropDownClick)

        profileImage?.setOnClickListener(this::onProfileImageClick)

        disablePermanentMenuKey()
    }

    /**
     * Positions follow the order of populateMenuItems, so a tile's title and the screen it opens
     * stay paired only while both lists keep the same order.
     */
    private fun onItemClick(position: Int) {

        when (position) {

            0 -> {

                startActivity(Intent(this, BalanceActivity::class.java))
            }

            // Only this tile starts for a result, so that onActivityResult can react to
            // MIGRATION_REQUEST_CODE.
            1 -> {

                // The main product's type picks the pack list; a campus-3 migration reports back
                // under MIGRATION_REQUEST_CODE.
                val intent = Intent(this, InternetPackActivity::class.java)
                intent.putExtra("arg_special_bundle", AppState.mainProductType)
                startActivityForResult(intent, MIGRATION_REQUEST_CODE)
            }

            2 -> {

                startActivity(Intent(this, RechargeActivity::class.java))
            }

            3 -> {

                startActivity(Intent(this, ComboPackActivity::class.java))
            }

            4 -> {

                startActivity(Intent(this, UsageHistoryActivity::class.java))
            }

            // The rate-discount tile opens VoicePackActivity, and the next tile, tong offer, opens
            // OfferActivity.
            5 -> {

                startActivity(Intent(this, VoicePackActivity::class.java))
            }

            6 -> {

                startActivity(Intent(this, OfferActivity::class.java))
            }

            7 -> {

                startActivity(Intent(this, ReferralActivity::class.java))
            }

            8 -> {

                startActivity(Intent(this, MoreActivity::class.java))
            }

            else -> {

                // A position outside 0 to 8 only shows its number as a toast.
                showToast(position.toString())
            }
        }
    }

    /**
     * Adds nine tiles with titles resolved in the current locale at creation time; it is called
     * once from onCreate, so a language change takes effect through the task restart.
     */
    private fun populateMenuItems() {

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_balance_bill,
                title = getString(StringIds.balance_bill)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_internet_pack,
                title = getString(StringIds.data_pack)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_recharge,
                title = getString(StringIds.recharge)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_bundles,
                title = getString(StringIds.bundles)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_usages_history,
                title = getString(StringIds.usages_history)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_rate_discount,
                title = getString(StringIds.rate_discount)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_dashboard_tong_offers,
                title = getString(StringIds.tong_offer)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_referral,
                title = getString(StringIds.referral)
            )
        )

        menuItems.add(
            DashboardItemsModel(
                image = DrawableRes.ic_more,
                title = getString(StringIds.more)
            )
        )
    }
}
