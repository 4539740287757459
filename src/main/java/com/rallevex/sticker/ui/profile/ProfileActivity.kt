/*
 * Edits the user's profile. The screen binds ProfileViewModel to the layout and routes each button
 * to ProfileClickListener by index (0 signature, 1 back, 2 save, 3 avatar, 4 Facebook, 5
 * Instagram). The Facebook and Instagram fields use ProfileEditorActionListener, which writes a
 * changed handle through updateProfileField when the keyboard's Done action fires. The name button
 * opens an EditFieldDialog bottom sheet. The avatar opens PhotoActivity for cropping only once
 * storage read permission is granted. View-model events go to ProfileEventHandler and profile
 * changes go to ProfileObserver.INSTANCE.
 */
package com.rallevex.sticker.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.rallevex.common.EventObserver
import com.rallevex.common.PermissionLauncher
import com.rallevex.common.PermissionRequest
import com.rallevex.sticker.R
import com.rallevex.sticker.databinding.ProfileBinding
import com.rallevex.sticker.ui.account.BaseActivity
import com.rallevex.sticker.ui.account.CancelHandler
import com.rallevex.sticker.ui.account.ConfirmHandler
import com.rallevex.sticker.ui.account.PermissionCallback
import com.rallevex.sticker.ui.account.ProfileEventHandler
import com.rallevex.sticker.ui.account.ProfileObserver
import com.rallevex.sticker.ui.base.BindingInflater
import com.rallevex.sticker.ui.dialog.EditFieldDialog
import com.rallevex.sticker.ui.dialog.StickerDetailOptions
import com.rallevex.sticker.ui.photo.PhotoActivity
import dagger.hilt.android.AndroidEntryPoint
import e.f.b.c.x.h
import javax.inject.Inject

@AndroidEntryPoint
class ProfileActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var stickerDetailOptions: StickerDetailOptions

    /**
     * Created lazily on first access in onCreate, which comes after super.onCreate has run.
     */
    private val binding: ProfileBinding by lazy(BindingInflater(this, R.layout.activity_profile))
    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Keeps the last shown dialog so that opening the editor again dismisses the old one first.
     */
    private var bottomSheet: EditFieldDialog? = null

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#f3f3f3");
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // A lifecycle owner is required for LiveData used in layout expressions to update the
        // views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        binding.etFacebook.setOnEditorActionListener(
            ProfileEditorActionListener(DEFAULT_INDEX, this)
        )
        binding.etInstagram.setOnEditorActionListener(
            ProfileEditorActionListener(1, this)
        )
        binding.btnSignature.setOnClickListener(ProfileClickListener(DEFAULT_INDEX, this))
        binding.btnEditName.setOnClickListener {
            bottomSheet?.dismiss()
            val self = this@ProfileActivity
            // Falls back to an empty string while the profile has not loaded yet.
            val userName = self.viewModel.profile.value?.userName ?: ""
            // The configurator sets onConfirm and onCancel on a fresh builder, and that builder
            // becomes the dialog's callback.
            val callback: (EditFieldDialog.Builder) -> Unit = EditFieldConfigurator()
            val dialog = EditFieldDialog()
            dialog.userName = userName
            val builder = EditFieldDialog.Builder()
            callback.invoke(builder)
            dialog.callback = builder
            dialog.show(supportFragmentManager, null)
            self.bottomSheet = dialog
        }
        binding.btnBack.setOnClickListener(ProfileClickListener(1, this))
        binding.btnSave.setOnClickListener(ProfileClickListener(2, this))
        binding.btnAvatar.setOnClickListener(ProfileClickListener(3, this))
        binding.btnFacebook.setOnClickListener(ProfileClickListener(4, this))
        binding.btnInstagram.setOnClickListener(ProfileClickListener(5, this))
        viewModel.event.observe(
            this,
            EventObserver(ProfileEventHandler(this))
        )
        viewModel.profile.observe(
            this,
            ProfileObserver.INSTANCE
        )
    }

    class ProfileClickListener(
        private val index: Int,
        private val activity: ProfileActivity
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when(index) {
                DEFAULT_INDEX -> {
                    val intent = Intent(activity, SignatureActivity::class.java)
                    activity.startActivity(intent)
                }
                1 -> {
                    activity.finish()
                }
                2 -> {
                    h.h0(activity)
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                3 -> {
                    // PhotoActivity opens only on M or above with the read permission already
                    // granted; every other case takes the request path below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.run {
                            startActivity(Intent(activity, PhotoActivity::class.java).apply {
                                putExtra("image", "crop")
                            }
                            )
                        }
                    } else {
                        // The request is configured by PermissionCallback and stored in
                        // PermissionLauncher before launch, so the permission result can find it;
                        // that assignment must come first.
                        val callback = PermissionCallback(activity)
                        val request = PermissionRequest()
                        callback.invoke(request)
                        PermissionLauncher.request = request
                        PermissionLauncher.permissionLauncher
                            .launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
                4 -> {
                    val url = activity.run {
                        // Requires a loaded profile, because the value is asserted non-null.
                        viewModel.profile.value!!.facebook
                    }
                    val webpage: Uri =
                        Uri.parse("http://www.facebook.com/$url")
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            webpage
                        )
                    )
                }
                5 -> {
                    val instagram = activity.run { viewModel.profile.value!!.instagram }
                    val url = "http://www.instagram.com/$instagram"
                    val webpage: Uri =
                        Uri.parse(url)
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            webpage
                        )
                    )
                }
                else -> throw NullPointerException()
            }
        }
    }

    class EditFieldConfigurator : (EditFieldDialog.Builder) -> Unit {
        override fun invoke(p1: EditFieldDialog.Builder) {
            // Both handlers receive the configurator itself, not the activity.
            p1.onConfirm = ConfirmHandler(this)
            p1.onCancel = CancelHandler(this)
        }
    }

    class ProfileEditorActionListener(
        private val index: Int,
        private val activity: ProfileActivity
    ) : TextView.OnEditorActionListener {
        override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
            return when(index) {
                DEFAULT_INDEX -> {
                    activity.run {
                        // Returns true only for Done, so other editor actions keep their default
                        // handling.
                        if(p1 == EditorInfo.IME_ACTION_DONE) {
                            viewModel.run {
                                val value = binding.etFacebook.text.toString()
                                // Skips the update when the text equals the stored handle; for
                                // example, a stored "abc" with field text "abc" writes nothing.
                                if (value != profile.value?.facebook) {
                                    profile.value!!.also {
                                        // Passes the current profile and a field-name/value pair,
                                        // where "facebook" names the field to change.
                                        updateProfileField(
                                            it,
                                            "facebook" to value
                                        )
                                    }
                                }
                            }
                            true
                        } else false
                    }
                }
                1 -> {
                    activity.run {
                        if (p1 == EditorInfo.IME_ACTION_DONE) {
                            viewModel.run {
                                val value = binding.etInstagram.text.toString()
                                // Same rule as the Facebook branch, compared against the stored
                                // Instagram handle and written under the "instagram" key.
                                if (value != profile.value?.instagram) {
                                    profile.value!!.also {
                                        updateProfileField(
                                            it,
                                            "instagram" to value
                                        )
                                    }
                                }
                            }
                            true
                        } else false
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
