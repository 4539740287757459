/*
 * Hosts the profile screen. On creation it inflates the data-bound layout, binds it to a
 * ProfileViewModel and gives each button and editor a handler constructed with this activity.
 * State events from the view model go to ProfileStateHandler through an EventObserver. The artist
 * LiveData is observed by one shared ProfileArtistLogger instance. openPhotoCrop starts
 * PhotoActivity with the "image" extra set to "crop".
 */
package com.rallevex.sticker.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.profile.ProfileActivityBase
import app.profile.ProfileStateHandler
import app.profile.UserNameDialogListener
import app.profile.SignatureOpenClickListener
import app.profile.ProfileCloseClickListener
import app.profile.ProfileDoneClickListener
import app.profile.AvatarPickClickListener
import app.profile.FacebookLinkClickListener
import app.profile.InstagramLinkClickListener
import app.profile.FacebookEditorActionListener
import app.profile.InstagramEditorActionListener
import app.profile.ProfileArtistLogger
import app.sticker.databinding.ProfileBaseBinding
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.VerifyDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoActivity
import ui.list.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : ProfileActivityBase() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var loadingDialog: LoadingDialogFragment? = null

    var secondaryBinding: VerifyDialog? = null

    private val viewModelLazy by viewModels<ProfileViewModel>()

    /**
     * Color.parseColor reads this six-digit form as RRGGBB with full alpha, giving an opaque light
     * gray.
     */
    override fun getStatusBarColor(): Int = Color.parseColor("#f3f3f3")

    override fun usesPermissionLauncher(): Boolean = true

    /**
     * The first read of binding runs DataBindingUtil.setContentView, inflating activity_profile as
     * the content view; onCreate makes that read right after super.onCreate.
     */
    private val bindingLazy by lazy { DataBindingUtil.setContentView<ProfileBaseBinding>(this, R.layout.activity_profile) }
    val binding get() = bindingLazy
    val viewModel get() = viewModelLazy

    fun openPhotoCrop() = startActivity(Intent(this, PhotoActivity::class.java).apply {
        putExtra("image", "crop")
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // The view model and lifecycle owner are set before executePendingBindings. This way
            // the forced first evaluation sees view-model values and LiveData expressions stay
            // observed.
            viewModel = this@ProfileActivity.viewModel
            lifecycleOwner = this@ProfileActivity
            executePendingBindings()
            // Each handler receives the activity. What an editor action or tap does is defined in
            // the handler class, not here.
            nameEdit.setOnEditorActionListener(FacebookEditorActionListener(this@ProfileActivity))
            signatureEdit.setOnEditorActionListener(InstagramEditorActionListener(this@ProfileActivity))
            twitterButton.setOnClickListener(SignatureOpenClickListener(this@ProfileActivity))
            youtubeButton.setOnClickListener(UserNameDialogListener(this@ProfileActivity))
            avatarButton.setOnClickListener(ProfileCloseClickListener(this@ProfileActivity))
            facebookButton.setOnClickListener(ProfileDoneClickListener(this@ProfileActivity))
            followButton.setOnClickListener(AvatarPickClickListener(this@ProfileActivity))
            editProfileButton.setOnClickListener(FacebookLinkClickListener(this@ProfileActivity))
            instagramButton.setOnClickListener(InstagramLinkClickListener(this@ProfileActivity))
        }

        // Both observers use the activity as lifecycle owner, so delivery pauses while it is
        // stopped and ends on destroy.
        viewModel.stateLiveData.observe(this, EventObserver(ProfileStateHandler(this)))
        viewModel.artist.observe(this, ProfileArtistLogger.instance)
    }
}
