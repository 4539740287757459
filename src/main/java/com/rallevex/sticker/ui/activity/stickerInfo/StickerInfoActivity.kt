/*
 * Shows the information for one sticker package, chosen by the "code" intent extra, with a banner
 * pinned to the bottom of its layout. onCreate binds the view model to the layout, rejects a
 * missing or empty code, and starts loading the package in the view model's coroutine scope. It
 * observes four view-model streams: venue, message, error and banner events, each through an
 * observer built from this activity. BannerManager is asked for the "stickerInfo" banner, and
 * insertBanner places the view it gets. onStickersReady and showStickerNumberDialog assume the
 * package values are already loaded.
 */
package com.rallevex.sticker.ui.activity.stickerInfo

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.sticker.ads.BannerManager
import app.sticker.event.EventObserver
import app.sticker.main.databinding.ActivityStickerInfoBinding
import app.sticker.main.ui.base.BaseActivity
import app.sticker.main.ui.base.info.BannerCallback
import app.sticker.main.ui.base.info.StickerInfoBannerObserverFactory
import app.sticker.main.ui.base.info.StickerInfoErrorObserverFactory
import app.sticker.main.ui.base.info.StickerInfoEventObserverFactory
import app.sticker.main.ui.base.info.StickerInfoStickersObserverFactory
import app.sticker.main.ui.base.info.StickerInfoViewModel
import app.sticker.main.ui.base.info.StickerNumberCallback
import app.sticker.main.ui.dialog.StickerNumberDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.model.Sticker
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.launch

class StickerInfoActivity : BaseActivity() {

    val binding: ActivityStickerInfoBinding by lazy {
        DataBindingUtil.setContentView<ActivityStickerInfoBinding>(this, R.layout.activity_sticker_info)
    }

    val viewModel: StickerInfoViewModel by ViewModelLazy(
        StickerInfoViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this@StickerInfoActivity

        // getStringExtra may return null. After the check below, the value is smart-cast to a
        // non-empty String.
        intent.getStringExtra("code").let {
            if (it == null || it.isEmpty()) throw IllegalArgumentException("非法贴纸名称")

            // A new load starts on every onCreate, including after rotation. It runs until the
            // view model is cleared, not until the activity is destroyed.
            viewModel.viewModelScope.launch {
                viewModel.loadStickerPackage(it)
            }
        }

        // Each stream wraps a factory holding this activity in an EventObserver, tied to this
        // activity's lifecycle.
        viewModel.venueEvent.observe(this, EventObserver(StickerInfoStickersObserverFactory(this)))
        viewModel.messageEvent.observe(this, EventObserver(StickerInfoEventObserverFactory(this)))
        viewModel.errorEvent.observe(this, EventObserver(StickerInfoErrorObserverFactory(this)))
        viewModel.banner.observe(this, EventObserver(StickerInfoBannerObserverFactory(this)))
        // The key matches adLocation(). The cast throws ClassCastException if the application is
        // not App.
        BannerManager.showBanner(
            this,
            "stickerInfo",
            (application as App).bannerInfo.stickerPackageInfoBannerInterval,
            BannerCallback(this)
        )
    }


    override fun adLocation(): String {
        return "stickerInfo"
    }

    override fun pageName(): String {
        return "表情包信息"
    }

    override fun hasBanner(): Boolean {
        return true
    }

    /**
     * The banner view must have an id, or connect has nothing to target.
     */
    override fun insertBanner(banner: View) {
        super.insertBanner(banner)
        // Pin the banner to the bottom of the layout with a 40px margin
        ConstraintSet().apply {
            // addView comes before clone, so the copied constraint set already contains the
            // banner.
            binding.container.addView(banner)
            clone(binding.container)
            connect(
                banner.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                40
            )
            applyTo(binding.container)
        }
    }


    override fun onStickersReady(stickers: List<Sticker>) {
        // The incoming list is not used. If stickerPackage has no value yet, !! throws
        // NullPointerException.
        viewModel.addStickers(viewModel.stickerPackage.value!!.stickers)
    }


    /**
     * Precondition: stickerPackageInfo must already be loaded, or !! throws NullPointerException.
     */
    fun showStickerNumberDialog() {
        StickerNumberDialog
            .newInstance(viewModel.stickerPackageInfo.value!!.stickerNum, StickerNumberCallback(this))
            .show(supportFragmentManager, "")
    }
}
