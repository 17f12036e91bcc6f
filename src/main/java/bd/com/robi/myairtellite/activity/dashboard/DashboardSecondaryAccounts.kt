/*
 * Runs the account switcher on DashboardActivity, which picks between the primary number and
 * linked secondary numbers. showSecondaryAccountDetails rebuilds secondaryAccountItems with the
 * primary first, then the secondaries, then an empty add entry. The dropdown reads that list,
 * writes the chosen account into AppState, and refreshes the header and user data. Deletion goes
 * from a long press through a confirmation dialog to viewModel.deleteSecondaryAccount.
 * onSecondaryAccountDeleted falls back to the primary when the active account was removed, then
 * refetches the list.
 */
package bd.com.robi.myairtellite.activity.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.appcompat.app.AlertDialog

import app.api.ApiManager
import app.resources3.DrawableRes
import app.resources3.StringIds
import app.util.AppState
import app.util.StringHelper

import bd.com.robi.myairtellite.activity.add_secondary_account.SecondaryAccountAddActivity
import bd.com.robi.myairtellite.model.secondary_account.SecondaryAccountDetails

import com.squareup.picasso.Picasso

import secondaryaccount.SecondaryAccountItem
import secondaryaccount.SecondaryAccountPopup

/**
 * Handles both dialog buttons, but only the positive one acts. An entry with a null msisdn is
 * skipped without showing the loader.
 */
private fun DashboardActivity.onDeleteDialogClick(
    selectedIndex: Int,
    activity: DashboardActivity,
    dialog: DialogInterface,
    which: Int
) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
        // Index 0 is the primary account and is never deleted. The number is kept in deletingMsisdn
        // so onSecondaryAccountDeleted can compare it with the current selection.
        if (selectedIndex != 0) {
            // User selected "Yes" in the alert dialog
            secondaryAccountItems[selectedIndex].msisdn?.let {
                activity.deletingMsisdn= it
                activity.showLoader()
                viewModel.deleteSecondaryAccount(it)
            }
        }
    }
}

/**
 * One listener serves both Yes and No, so onDeleteDialogClick tells the choice apart only by the
 * which code.
 */
fun DashboardActivity.showAlertDialogForDelete(selectedIndex: Int) {
    val listener = DialogInterface.OnClickListener { dialog, which ->
        onDeleteDialogClick(
            selectedIndex,
            this,
            dialog,
            which
        )
    }

    AlertDialog.Builder(this)
        .setMessage(getString(StringIds.account_delete_confirmation_title))
        .setPositiveButton(getString(StringIds.yes), listener)
        .setNegativeButton(getString(StringIds.no), listener)
        .show()
}


/**
 * Does nothing before the list is loaded or while loading. Sizes come from the system display
 * density: 300 dp wide, and 52 dp per entry plus 10 dp high. With 3 entries at density 2, the
 * popup is 600 by 332 px, anchored to msisdnText.
 */
fun DashboardActivity.showSecondaryAccountDropdown(){
    if (secondaryAccountItems.size <= 0)
        return
    if (isLoading())
        return
    val popup = SecondaryAccountPopup(secondaryAccountItems, this)
    val pixelWidth = (300 * Resources.getSystem().displayMetrics.density).toInt()
    val pixelHeight =
        ((secondaryAccountItems.size * 52f *
                Resources.getSystem().displayMetrics.density) + 10 * Resources.getSystem().displayMetrics.density).toInt()

    popup.show(this, msisdnText!!, pixelWidth, pixelHeight)
    popup.setCallback(object : SecondaryAccountPopup.SelectionCallback {

        override fun onItemSelected(label: String?, position: Int) {
            popup.dismissPopup()

            // An entry whose label begins with "-1" closes the popup and changes nothing.
            if (label?.startsWith("-1") == true) {
                return
            }

            if (secondaryAccountItems.size - 1 == position) {
                // this to add secondary account .
                if (secondaryAccountItems[position].msisdn.isNullOrEmpty()) {
                    // The count includes the primary and the add entry. The primary, four
                    // secondaries and the add entry (6) still open the add screen, but at 7 the
                    // tap only closes the popup.
                    if (secondaryAccountItems.size < 7) {
                        val intent = Intent(
                            this@showSecondaryAccountDropdown,
                            SecondaryAccountAddActivity::class.java
                        )
                        startActivity(intent)
                    }
                    return
                }
            }
            // AppState.isSecondaryAccount is true exactly when a non-primary entry is chosen.
            // showSecondaryAccountDetails reads it to keep showing that choice after a reload.
            AppState.isSecondaryAccount = position != 0

            val secondaryMsisdn =
                if (position == 0) null else secondaryAccountItems[position].msisdn
            // The primary gives an empty secondaryMsisdn; other entries give their msisdn without "+".
            AppState.secondaryMsisdn = secondaryMsisdn?.replace("+", "")?:""


            // The chosen entry's type, number, avatar and nickname become the selection; null
            // fields are stored as empty strings.
            AppState.selectedMsisdnType = secondaryAccountItems[position].msisdnType?:""
            val avatar = secondaryAccountItems[position].avatar
            val nickName = secondaryAccountItems[position].nickname ?: ""
            val phone = secondaryAccountItems[position].msisdn
            AppState.selectedMsisdn = phone?:""
            AppState.selectedAvatarUrl = avatar?:""
            AppState.selectedNickname = nickName

            profileNameText?.text = nickName
            // With language "bn" the number is shown in Bengali digits; otherwise it is shown as
            // stored, with its leading "+".
            msisdnText?.text = if(AppState.languageCode == "bn") phone?.let { StringHelper.toBengaliDigits(it) } else phone
            profileImage?.let {
                Picasso.get()
                    .load(avatar)
                    .placeholder(DrawableRes.add_fnf_profile_pic_sample)
                    .error(DrawableRes.add_fnf_profile_pic_sample)
                    .into(it)
            }
            // The API client is reinitialized and mainProductType cleared only after AppState
            // holds the new selection; then user info is fetched again.
            ApiManager.reinitialize()
            AppState.mainProductType = ""
            ApiManager.fetchUserInfo(null)
        }

        override fun onItemLongPressed(label: String?, position: Int) {
            popup.dismissPopup()
            // Unlike a tap, a long press on the add entry opens the add screen without the count
            // check.
            if (secondaryAccountItems.size - 1 == position) {
                // this to add secondary account .
                if (secondaryAccountItems[position].msisdn.isNullOrEmpty()) {
                    val intent = Intent(
                        this@showSecondaryAccountDropdown,
                        SecondaryAccountAddActivity::class.java
                    )
                    startActivity(intent)
                    return
                }
            }
            // The primary entry cannot be deleted, so it gets a warning dialog instead of the
            // confirmation.
            if (position == 0) {
                showErrorDialog(
                    getString(StringIds.warning),
                    getString(StringIds.primary_account_delete_warning),
                    getString(
                        StringIds.ok
                    )
                )
                return
            }
            showAlertDialogForDelete(position)
        }
    })

}

/**
 * Loading is cleared even for a null result, which leaves the current list untouched. Otherwise
 * the list is rebuilt from scratch, so each call replaces every entry.
 */
fun DashboardActivity.showSecondaryAccountDetails(details: SecondaryAccountDetails?) {
    setLoading(false)
    if (details == null) return

    secondaryAccountItems.clear()

    // primary_user
    details.embedded?.primaryUser?.let { primaryUser ->

        var label =
            primaryUser.nickname
                ?: primaryUser.name
                ?: primaryUser.msisdn

        // Numbers are stored with a leading "+", which the dropdown strips for secondaryMsisdn.
        var phone = "+" + primaryUser.msisdn
        val type = primaryUser.msisdnType

        // The avatar URL is the "api.server" system property, with one trailing slash removed,
        // followed by the avatar path.
        var avatarUrl =
            System.getProperty("api.server", "https://accounts.example").removeSuffix("/") + primaryUser.avatar



        secondaryAccountItems.add(
            SecondaryAccountItem(
                label,
                phone,
                type,
                avatarUrl
            )
        )

        // When a secondary account is active, the primary entry keeps its own values in the list,
        // but the header shows the stored selection instead. A reload therefore does not switch
        // the view back to the primary.
        if (!AppState.isSecondaryAccount) {
            AppState.selectedMsisdnType = type?:""
            AppState.selectedMsisdn = phone?:""
            AppState.selectedAvatarUrl = avatarUrl?:""
            AppState.selectedNickname = label?:""
        }else{
            phone = AppState.selectedMsisdn
            label = AppState.selectedNickname
            avatarUrl = AppState.selectedAvatarUrl
        }
        profileNameText?.text = label
        msisdnText?.text = if(AppState.languageCode == "bn") phone?.let { StringHelper.toBengaliDigits(it) } else phone
        profileImage?.let {
            Picasso.get()
                .load(avatarUrl)
                .placeholder(DrawableRes.add_fnf_profile_pic_sample)
                .error(DrawableRes.add_fnf_profile_pic_sample)
                .into(it)
        }
    }

    // users
    details.embedded?.users?.forEach { user ->

        val label =
            user.nickname
                ?: user.name
                ?: user.msisdn

        // Each secondary gets the same label fallback as the primary (nickname, then name, then
        // msisdn) and the same "+" prefix.
        val phone = "+" + user.msisdn
        val type = user.msisdnType

        val avatarUrl =
            System.getProperty("api.server", "https://accounts.example").removeSuffix("/") + user.avatar


        secondaryAccountItems.add(
            SecondaryAccountItem(
                label,
                phone,
                type,
                avatarUrl
            )
        )
    }
    // The placeholder is added while real entries number at most maxSecondaryAccounts. With
    // maxSecondaryAccounts 5, it appears alongside up to five accounts.
    if (secondaryAccountItems.size < AppState.maxSecondaryAccounts + 1) {
        // this to add secondary account trigger point.
        secondaryAccountItems.add(
            SecondaryAccountItem("", "", "", "")
        )
    }

    // The dropdown arrow becomes visible only after a non-null result has been turned into the
    // list.
    dropDownImage?.visibility = View.VISIBLE
}

/**
 * The response text is not read; the toast is shown whatever it holds.
 */
fun DashboardActivity.onSecondaryAccountDeleted(response: String) {
    dismissLoader()
    val message = getString(StringIds.delete_secondary_account)
    StringHelper.showToast(message,)
    // deletingMsisdn holds the deleted number with its "+", and secondaryMsisdn holds the selected
    // one without it, so contains matches the pair. When the active secondary account was deleted,
    // the view and AppState fall back to the primary entry at index 0.
    if (AppState.isSecondaryAccount&&
        (deletingMsisdn.contains(
            AppState.secondaryMsisdn
        ))
    ) {
        // deletingMsisdn is cleared only on this path; after deleting an account that was not
        // selected, it keeps the old number.
        deletingMsisdn = ""
        profileNameText?.text = secondaryAccountItems[0].nickname
        msisdnText?.text = if(AppState.languageCode == "bn") secondaryAccountItems[0].msisdn?.let { StringHelper.toBengaliDigits(it) } else secondaryAccountItems[0].msisdn
        AppState.selectedMsisdnType = secondaryAccountItems[0].msisdnType?:""
        AppState.selectedMsisdn = secondaryAccountItems[0].msisdn?:""
        AppState.selectedAvatarUrl = secondaryAccountItems[0].avatar?:""
        AppState.selectedNickname = secondaryAccountItems[0].nickname?:""
        AppState.isSecondaryAccount = false
        AppState.secondaryMsisdn = ""
        profileImage?.let {
            Picasso.get()
                .load(secondaryAccountItems[0].avatar)
                .placeholder(DrawableRes.add_fnf_profile_pic_sample)
                .error(DrawableRes.add_fnf_profile_pic_sample)
                .into(it)
        }
    }
    // The client is reinitialized and the list refetched whether or not the fallback ran. This
    // setLoading(true) pairs with the setLoading(false) at the start of
    // showSecondaryAccountDetails.
    ApiManager.reinitialize()

    setLoading(true)
    this.viewModel.fetchSecondaryAccounts()
}
