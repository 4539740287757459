/*
 * Shows and edits a user-made sticker package. The activity binds a view model and builds the
 * recycler through a StickerPageBuilder from a toggle row followed by the package's stickers. It
 * routes view-model events, the local sticker list and toasts to dispatcher objects that receive
 * this activity. Three result launchers are registered at construction for screens opened from
 * here, and going back returns the current package to the caller as the result.
 */
package com.rallevex.sticker.detail.customdetail

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import app.sticker.ui.ToggleAdapter
import app.sticker.adapter.sticker.StickerAdapter
import app.sticker.customdetail.actions.ActionDispatcher
import app.sticker.customdetail.actions.AppUninstallToast
import app.sticker.customdetail.actions.CustomActivityResultListener
import app.sticker.customdetail.actions.CustomQqShareClickListener
import app.sticker.customdetail.actions.CustomResultRefreshListener
import app.sticker.customdetail.actions.CustomStickersObserver
import app.sticker.customdetail.actions.CustomTelegramShareClickListener
import app.sticker.customdetail.actions.CustomWxShareClickListener
import app.sticker.customdetail.actions.HiltCustomDetailActivityBase
import app.sticker.customdetail.actions.PackageOperationDispatcher
import app.sticker.customdetail.actions.RefreshStickersAction
import app.sticker.customdetail.actions.StickerModelPicked
import app.sticker.databinding.CustomStickerDetailBinding
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.edit2.EditDismissAction
import app.sticker.edit2.StickerModelForwarder
import app.sticker.edit2.StickerPageBuilder
import app.sticker.util.getLanguage
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoActivity
import ui.list.EventObserver

class CustomStickerDetailActivity : HiltCustomDetailActivityBase() {
    val viewModel: CustomStickerDetailViewModel by viewModels()
    val binding by lazy {
        DataBindingUtil.setContentView<CustomStickerDetailBinding>(
            this,
            R.layout.activity_custom_sticker_pack_detail
        )
    }
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var adapterWrapper: StickerPageBuilder
    var stickerOptionsDialog: LoadingDialogFragment? = null
    override fun usesPermissionLauncher(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "自制表情包详情页"
    }

    /**
     * Back always finishes with RESULT_OK and the view model's current package under "pack". The
     * slide transition is set after finish so it applies to this exit.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("pack", viewModel.getPack())
        setResult(RESULT_OK, data)
        finish()
        overridePendingTransition(
            R.anim.activity_slide_in_left,
            R.anim.activity_slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The builder gets its dismiss and selection callbacks first. Inside apply, this is the
        // builder, so the toggle callback and the sticker forwarder both point at it.
        adapterWrapper = StickerPageBuilder {
            onDismiss = RefreshStickersAction(this@CustomStickerDetailActivity)
            onStickerSelected = StickerModelPicked(this@CustomStickerDetailActivity)
        }.apply {
            // The toggle row is first in the ConcatAdapter, so it sits ahead of every sticker
            // item; the same ConcatAdapter is also stored in the builder's adapter property.
            binding.recycler.adapter = ConcatAdapter(
                ToggleAdapter(
                    viewType = R.layout.custom_sticker_toggle_item,
                    callback = EditDismissAction(this)
                ),
                StickerAdapter(
                    StickerModelForwarder(this@apply)
                )
            ).also {
                adapter = it
            }
        }

        viewModel.stateLiveData.observe(this, EventObserver(ActionDispatcher(this)))
        viewModel.localStickers.observe(this, CustomStickersObserver(this))
        viewModel.shareEvent.observe(this, EventObserver(PackageOperationDispatcher(this)))
        viewModel.toastMessage.observe(this, EventObserver(AppUninstallToast(this)))

        // Sizes are in sp. RS gets 8; JA, IT, ES, FR and PT get 10; DE is first set to 10 and then
        // lowered to 8. Any other language keeps the layout's size.
        val language = getLanguage(this)
        when (language.uppercase()) {
            "RS" -> {
                binding.previewButton.textSize = 8f
                binding.saveButton.textSize = 8f
            }
            "JA", "IT", "ES", "FR", "DE", "PT" -> { // reduce text size
                binding.previewButton.textSize = 10f
                binding.saveButton.textSize = 10f
                when (language.uppercase()) {
                    "DE" ->  {
                        binding.previewButton.textSize = 8f
                        binding.saveButton.textSize = 8f
                    }
                    "PT" -> {}
                }
            }
        }

        binding.apply {
            shareButton.setOnClickListener(CustomTelegramShareClickListener(this@CustomStickerDetailActivity))
            deleteButton.setOnClickListener(CustomWxShareClickListener(this@CustomStickerDetailActivity))
            addButton.setOnClickListener(CustomQqShareClickListener(this@CustomStickerDetailActivity))
        }
    }

    /**
     * Launchers are created as property initializers, so they are registered before the activity
     * starts, as registerForActivityResult requires. This one's result callback does nothing.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Results from this launcher go to CustomActivityResultListener, and results from the next one
     * go to CustomResultRefreshListener; both hold this activity.
     */
    val tempPackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CustomActivityResultListener(this))

    val packRefreshLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CustomResultRefreshListener(this))

    companion object {
        const val DEFAULT_FLAG = 0
        // Builds an intent for PhotoActivity carrying the activity's current package under "pack"
        // and starts it through photoPickerLauncher, whose result is ignored.
        fun launchPhotoPicker(activity: CustomStickerDetailActivity) {
            Intent(activity, PhotoActivity::class.java)
                .apply {
                    putExtra("pack", activity.viewModel.getPack())
                }
                .also {
                    activity.photoPickerLauncher.launch(it)
                }
        }
    }

}
