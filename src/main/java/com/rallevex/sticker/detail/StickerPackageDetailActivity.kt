/*
 * Shows one sticker package. The activity reads the package from its launch intent, fills the
 * sticker grid with blank placeholders sized to that package, and lets a data-bound view model
 * supply the real content. A sticker tap opens an options dialog and loads that sticker's collect
 * state on a background coroutine. View-model LiveData streams, buttons and the share sheet are
 * all wired to action classes that receive this activity. A new intent reuses the activity by
 * storing the new package in the view model's saved state and refreshing.
 */
package com.rallevex.sticker.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.sticker.adapter.preview.StickerListAdapter
import app.sticker.databinding.StickerPackageDetailBinding
import app.sticker.detail.ClearDialogAction
import app.sticker.detail.CollectClickListener
import app.sticker.detail.CollectedStateObserver
import app.sticker.detail.CopyPackageCodeAction
import app.sticker.detail.HiltDetailActivityBase
import app.sticker.detail.MenuActionHandler
import app.sticker.detail.MenuItemClickAction
import app.sticker.detail.PackListObserver
import app.sticker.detail.PanelClickListener
import app.sticker.detail.QqShareClickListener
import app.sticker.detail.RefreshPackAction
import app.sticker.detail.StickerFavoriteHandler
import app.sticker.detail.StickerSelectHandler
import app.sticker.detail.StickerShareHandler
import app.sticker.detail.TelegramShareClickListener
import app.sticker.detail.UninstallToastHandler
import app.sticker.detail.WxShareClickListener
import app.sticker.detail.loadStickerCollectState
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ShareDialog
import app.sticker.dialog.StickerDetailDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.EventObserver
import ui.list.Wrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerPackageDetailActivity : HiltDetailActivityBase() {
    /**
     * The first access inflates the layout and sets it as the content view, in onCreate or in
     * insertBanner if that runs earlier; later reads return the same binding.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<StickerPackageDetailBinding>(
            this,
            R.layout.activity_sticker_package_detail
        )
    }

    /**
     * Holds the most recent sticker options dialog; each tap on a sticker replaces it.
     */
    var stickerOptionsDialog: StickerDetailDialog? = null
    var packageMenuSheet: LoadingDialogFragment? = null
    val viewModel: StickerPackageDetailViewModel by viewModels()

    override fun usesPermissionLauncher(): Boolean {
        return true
    }

    override fun hasBanner(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "表情包详情"
    }

    /**
     * The banner is added to the root layout before the ConstraintSet is cloned, so the cloned set
     * already contains it. It is then pinned to both parent edges and placed under the divider,
     * and the date view is re-anchored below the banner. applyTo commits all four links at once.
     */
    override fun insertBanner(banner: View) {
        Log.d("example-ad", "insert banner ${StickerPackageDetailActivity::class.java.name}")
        super.insertBanner(banner)
        ConstraintSet().apply {
            binding!!.rootLayout.addView(banner)
            clone(binding!!.rootLayout)
            connect(
                banner.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                banner.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END
            )

            connect(
                banner.id, ConstraintSet.TOP,
                binding!!.dividerView.id,
                ConstraintSet.BOTTOM
            )

            connect(
                binding!!.dateView.id,
                ConstraintSet.TOP,
                banner.id,
                ConstraintSet.BOTTOM
            )
            applyTo(binding!!.rootLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The launching intent must carry a StickerPackageModel under "pack"; without it the !!
        // throws and onCreate fails.
        val pack = intent.getParcelableExtra<StickerPackageModel>("pack")!!

        binding.stickersList.apply {
            // Each tap builds a new options dialog whose four actions are handler objects holding
            // this activity.
            val adapter = StickerListAdapter() { item ->
                StickerDetailDialog.newInstance(item, false) {
                    share(StickerSelectHandler(this@StickerPackageDetailActivity))
                    download(StickerShareHandler(this@StickerPackageDetailActivity))
                    collect(StickerFavoriteHandler(this@StickerPackageDetailActivity))
                    cancel(ClearDialogAction(this@StickerPackageDetailActivity))
                }
                    .also {
                        // Assigned before show(), so the field points at this dialog while it is
                        // displayed.
                        stickerOptionsDialog = it
                    }
                    .show(supportFragmentManager, "")

                // Runs on the Default dispatcher in the view model's scope, so the lookup stays
                // off the main thread and is tied to the view model's lifetime rather than the
                // dialog's.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    loadStickerCollectState(viewModel, item)
                }
            }
            // Placeholder items until the real stickers are loaded
            val itemsNum = pack.stickerNum + if (pack.hasPreview()) 1 else 0
            // For example, stickerNum 12 with a preview gives 13 blank StickerModel items, each
            // wrapped for the adapter. A package with 0 stickers and no preview submits an empty
            // list.
            val list = MutableList<StickerModel>(itemsNum) { StickerModel() }.map { Wrapper(it) }
            adapter.submitList(list)

            this.adapter = adapter
        }

        // The state and toast streams are wrapped in EventObserver, while the sticker list and the
        // processing flag use their observers directly.
        viewModel.stateLiveData.observe(this, EventObserver(MenuActionHandler(this)))
        viewModel.toastMessage.observe(this, EventObserver(UninstallToastHandler(this)))
        viewModel.stickers.observe(this, PackListObserver(this))
        viewModel.processing.observe(this, CollectedStateObserver(this))


        binding!!.apply {
            statusButton.setOnClickListener(TelegramShareClickListener(this@StickerPackageDetailActivity))
            fourthButton.setOnClickListener(WxShareClickListener(this@StickerPackageDetailActivity))
            firstButton.setOnClickListener(QqShareClickListener(this@StickerPackageDetailActivity))
            checkBox.setOnClickListener(CollectClickListener(this@StickerPackageDetailActivity))
            panelView.setOnClickListener(
                PanelClickListener(this@StickerPackageDetailActivity)
            )
        }

    }

    fun showShareSheet() {
        // Requires the view model's stickerPack to be loaded; calling this earlier throws on the
        // !!. Only the sticker count is passed to the dialog.
        viewModel.stickerPack.value!!.let { pack ->
            ShareDialog
                .newInstance(pack.stickerNum) {
                    share(MenuItemClickAction(this@StickerPackageDetailActivity))
                    copy(CopyPackageCodeAction(this@StickerPackageDetailActivity))
                    more(RefreshPackAction(this@StickerPackageDetailActivity))
                }
                .show(supportFragmentManager, "")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without a "pack" extra is ignored. Otherwise the package is written to the
        // saved-state handle under the key the launch intent used, and the detail is reloaded.
        intent?.getParcelableExtra<StickerPackageModel>("pack")?.let {
            viewModel.apply {
                stateHandle.set("pack", it)
                refreshDetail()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
