/*
 * Shows the stickers of one package passed in the "pack" intent extra and lets the user open,
 * download, add, share or see options for them. onCreate fills the list with empty placeholder
 * items sized from that package, then observes the view model's LiveData streams, which update the
 * screen through observer classes that hold this activity. Tapping a sticker opens a detail dialog
 * and starts its download through the view model. A later intent with a new "pack" replaces the
 * package in the view model's saved-state handle and reloads it.
 */
package com.rallevex.sticker.ui.activity.detail

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.common.util.device.locale.LocaleUtils
import app.sticker.common.EventObserver
import app.sticker.common.ListItemWrapper
import app.sticker.main.databinding.ActivityStickerPackageDetailBinding
import app.sticker.main.list.adapter.StickerListAdapter
import app.sticker.main.ui.base.BindingInflater
import app.sticker.main.ui.base.page.BaseStickerActivity
import app.sticker.main.ui.base.page.ErrorObserver
import app.sticker.main.ui.base.page.OptionsConfigurator
import app.sticker.main.ui.base.page.PackageNameObserver
import app.sticker.main.ui.base.page.PackageObserver
import app.sticker.main.ui.base.page.StickerCountObserver
import app.sticker.main.ui.base.page.StickerDetailCallback
import app.sticker.main.ui.dialog.StickerDetailDialog
import app.sticker.main.ui.dialog.StickerDetailOptions
import app.sticker.main.ui.dialog.StickerOptionsBuilder
import app.sticker.main.ui.dialog.StickerOptionsDialog
import app.sticker.main.ui.dialog.StickerSheetConfig
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ButtonClickListener

@AndroidEntryPoint
class StickerPackageDetailActivity : BaseStickerActivity() {

    companion object {
        const val requestCode = 0
        /**
         * Takes the activity as a parameter so this companion function can reach its view model
         * and fragment manager.
         */
        fun showOptionsSheet(activity: StickerPackageDetailActivity) {
            // Fails fast when the package has not been loaded yet
            activity.viewModel.stickerPack.value!!.stickerNum
            // The configurator wraps the activity and serves as the configuration block applied to
            // a new options builder.
            val configs = OptionsConfigurator(activity)
            StickerOptionsDialog().apply {
                options = StickerOptionsBuilder().apply(configs)
            }.show(activity.supportFragmentManager, "")
        }
    }

    /**
     * Set only inside the sticker tap handler, so reading it before the first tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDialog: StickerDetailDialog
    var bottomSheet: StickerDetailOptions? = null

    val binding: ActivityStickerPackageDetailBinding by lazy(BindingInflater(this, 2131492906))

    /**
     * Scoped to this activity's view model store and built with its default factory on first
     * access.
     */
    val viewModel: StickerPackageDetailViewModel by ViewModelLazy(
        StickerPackageDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // The extra is required; a missing "pack" makes the non-null assertion throw.
        val pkg = intent.getParcelableExtra<StickerPackageModel>("pack")!!
        val recycler = binding.recycler
        // Runs with the tapped sticker as `it`; every tap builds a fresh dialog and overwrites
        // currentDialog.
        val stickerAdapter = StickerListAdapter {
            val callBack = StickerDetailCallback(this)
            currentDialog = StickerDetailDialog().apply {
                stickerModel = it
                standalone = false
                options = StickerSheetConfig().apply(callBack)
            }
            currentDialog.show(supportFragmentManager, "")
            viewModel.downloadByStickerItem(it)
        }
        // Placeholder items, one per sticker plus one for the preview
        val stickerCount = pkg.stickerNum + if (pkg.hasPreview()) 1 else 0
        // For example, stickerNum 30 with a preview gives 31 empty items.
        stickerAdapter.submitList(List(stickerCount) { StickerModel() }.map { ListItemWrapper(it) })
        recycler.adapter = stickerAdapter
        viewModel.packageName.observe(this, EventObserver(PackageNameObserver(this)))
        viewModel.stickerCount.observe(this, EventObserver(StickerCountObserver(this)))
        viewModel.stickers.observe(this, ErrorObserver(this))
        viewModel.loading.observe(this, PackageObserver(this))
        // Upper-casing the region code means a lower-case code such as "de" still matches.
        val list = listOf("DE", "RU", "PT")
        // Smaller WhatsApp button text for these regions
        if (list.contains(LocaleUtils.getRegionCode(this).toUpperCase())) {
            binding.btnAddToWhatsapp.setTextSize(9f)
        }
        // Add and share use one listener class, told apart by its first argument.
        binding.btnAdd.setOnClickListener(ButtonClickListener(0, this))
        binding.btnShare.setOnClickListener(ButtonClickListener(1, this))
        binding.btnMore.setOnClickListener {
            showOptionsSheet(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without a "pack" extra, or with a null intent, nothing changes.
        intent.apply {
            (intent?.getParcelableExtra<StickerPackageModel?>("pack"))?.let {
                // The new package goes under the same "pack" key before the detail is reloaded.
                viewModel.stateHandle.set("pack", it)
                viewModel.loadPackDetail()
            }
        }
    }

    override fun getPageName(): String {
        return "packagedetail"
    }

    override fun showsBackButton(): Boolean {
        return true
    }

    override fun getPageTitle(): String {
        return "表情包详情"
    }

    override fun hasToolBar(): Boolean {
        return true
    }
}
