/*
 * Hosts the photo flow's navigation and turns integer status events from its view model into UI
 * actions: finishing, an analytics event with a hint dialog, a toast, or showing and hiding a
 * single loading dialog. onCreate sets up the binding, registers the observer and, when asked,
 * jumps straight to the edit screen. The loadingDialog field keeps the dialog from the event that
 * shows it until an event closes it.
 */
package com.rallevex.sticker.photo

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.sticker.dialog.HintDialog
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import app.sticker.databinding.PhotoActivityBinding
import app.photo.PhotoActivityBase
import app.photo.PhotoFinishListener
import ui.list.EventObserver
import com.rallevex.sticker.R
import com.umeng.analytics.MobclickAgent

class PhotoActivity : PhotoActivityBase() {

    private val viewModel by viewModels<PhotoActivityViewModel>()
    private val binding by lazy {
        DataBindingUtil.setContentView<PhotoActivityBinding>(
            this,
            R.layout.activity_photo
        )
    }

    fun observeEvents() {
        // Reacts to the status codes posted by the view model
        viewModel.stateLiveData.observe(this, EventObserver {
            when (it) {
                // Status 0 leaves the screen with a cancelled result.
                0 -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                // Status 6 logs a click event, then shows a hint dialog whose dismissal is handled
                // by PhotoFinishListener.
                6 -> {
                    MobclickAgent.onEvent(
                        this,
                        "photo_edit_click"
                    )
                    val listener = PhotoFinishListener(this)
                    val dialog = HintDialog().apply { dismissCallback = listener }
                    dialog.show(supportFragmentManager, "")
                }
                // Status 40 closes any loading dialog before telling the user with a toast.
                40 -> {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    ToastHelper.makeToast(
                        this,
                        getString(R.string.no_person),
                        0
                    ).show()
                }
                // Status 37 dismisses any previous loading dialog before showing a new one, so at
                // most one is kept in loadingDialog.
                37 -> {
                    loadingDialog?.dismiss()
                    val dialog = LoadingDialogFragment()
                    dialog.show(supportFragmentManager, "")
                    loadingDialog = dialog
                }
                // Status 38 only closes the loading dialog and forgets it.
                38 -> {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
            }
        })
    }

    override fun getStatusBarColor() = Color.BLACK

    override fun usesPermissionLauncher() = true

    override fun getPageName(): String {
        return "创建贴纸页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        observeEvents()
        // When the "onlyEdit" extra is set, the nav host in R.id.container navigates directly to
        // EditFragment.
        if (intent.getBooleanExtra("onlyEdit", false)) {
            val host =
                supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            host.navController.navigate(R.id.EditFragment, null, null)
        }
        observeEvents()
    }

    private var loadingDialog: LoadingDialogFragment? = null
}
