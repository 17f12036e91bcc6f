/*
 * Either signs up a new user or edits an existing user's name, depending on a boolean intent extra
 * that is read before the views are set up. Saving a non-empty name shows a loader and asks the
 * view model to update the user. When the update succeeds, updateObserver marks the postpaid user
 * data stale and requests fresh user info. userInfoObserver then dismisses the loader and either
 * flags the profile as updated or, for a new user, opens the dashboard and finishes.
 */
package bd.com.robi.myairtellite.activity.edit_profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.api.ApiManager
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.model.LiveDataModel
import com.squareup.picasso.Picasso
import app.databinding.EditProfileBinding
import app.resources3.DrawableRes
import app.resources3.StringIds
import app.util.AppState
import app.util.StringHelper

class EditProfileActivity : BaseActivity() {

    /**
     * ViewModelProviders scopes the view model to this activity, so it and its LiveData outlive
     * configuration changes.
     */
    private val viewModel: EditProfileViewModel by lazy { ViewModelProviders.of(this).get(EditProfileViewModel::class.java) }

    private lateinit var binding: EditProfileBinding
    /**
     * Decides the title, the hint, the button text and which branch userInfoObserver takes after a
     * successful save.
     */
    private var isNewUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()

        isNewUser = intent.getBooleanExtra("bundleKeyIsNewUser", false)
        setupViews()

        viewModel.userInfoResult.observe(this, userInfoObserver)
        viewModel.updateResult.observe(this, updateObserver)
    }

    private fun setupViews() {
        if(isNewUser){
            binding.profileEditImage.visibility = View.INVISIBLE
            binding.profilePicImage.visibility = View.INVISIBLE
            title = getString(StringIds.sign_up)
            binding.nameInputLayout.hint = getString(StringIds.new_user_text)
            binding.saveChangeButton.text = getString(StringIds.sign_up)
        }
        else{
            title = getString(StringIds.edit_profile)
            binding.nameInputLayout.hint = getString(StringIds.enter_name)
            binding.saveChangeButton.text = getString(StringIds.save_changes)
            binding.profileEditImage.visibility = View.INVISIBLE

            binding.nameEditText.setText(intent.getStringExtra("bundleKeyUserName"))

            // The picture loads only when the intent carries a URL, and the sample drawable shows
            // while it loads and if it fails.
            binding.profilePicImage?.let { profilePic ->
                intent.getStringExtra("bundleKeyUserProfilePic")?.let { image->
                    Picasso.get().load(image)
                        .placeholder(DrawableRes.add_fnf_profile_pic_sample)
                        .error(DrawableRes.add_fnf_profile_pic_sample)
                        .into(profilePic)
                }
            }
        }

        binding.saveChangeButton.setOnClickListener{ onSaveClicked(it)}
    }

    fun onSaveClicked(view: View){
        val name = binding.nameEditText.text.toString()
        // An empty name never reaches the server, but whitespace-only text is not empty and is
        // sent.
        if(name.isNotEmpty()){
            showLoader()
            // Only the name is sent, and the image, social network and provider arguments go as
            // empty strings.
            viewModel.updateUser(name = name,"","","","","")
        }
        else{
            StringHelper.showToast(getString(StringIds.enter_valid_name))
        }
    }

    //===================== Observers ======================
    private val userInfoObserver = Observer<LiveDataModel> {
        // The loader shown in onSaveClicked stays up through both requests and is dismissed here
        // whether the user info fetch succeeds or fails.
        dismissLoader()

        if(!it.success) {
            it.errorMessage?.let { errorMessage -> StringHelper.showToast(errorMessage) }
            return@Observer
        }

        if(!isNewUser){
            StringHelper.showToast(getString(StringIds.profile_updated_successfully))
            // Clears the stale flag that updateObserver set just before the refetch.
            ApiManager.postpaidUserStale = false
            AppState.profileUpdated = true
        }
        else {
            StringHelper.showToast(getString(StringIds.sign_up_successfully))
            ApiManager.postpaidUserStale = false
            // The sign-up screen is finished after starting the dashboard, so it is removed from
            // the back stack.
            startActivity(Intent(this@EditProfileActivity, DashboardActivity::class.java))
            finish()
        }
    }
    private val updateObserver = Observer<LiveDataModel> {
        // A failed update ends the flow here, so the loader must be dismissed here because no user
        // info request follows.
        if(!it.success){
            dismissLoader()
            it.errorMessage?.let {errorMessage->
                StringHelper.showToast(errorMessage)}
            return@Observer
        }

        // The stale flag is set before loadUserInfo, and userInfoObserver clears it only on
        // success.
        ApiManager.postpaidUserStale = true
        viewModel.loadUserInfo()
    }
}
