/*
 * Shows the collected stickers in a list and opens a sticker dialog when one is tapped. The
 * binding inflates the layout on first use in onCreate. The view model comes from this activity's
 * ViewModelStore through the two provider classes. onCreate binds the view model to the layout,
 * then observes its stickers, venue events and message events, each through an observer built from
 * this activity. onStickersReady hands a ready list to the view model.
 */
package com.rallevex.sticker.ui.activity.individual

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.sticker.event.EventObserver
import app.sticker.main.adapter.StickerAdapter
import app.sticker.main.databinding.ActivityIndividualBinding
import app.sticker.main.decoration.SpacingItemDecoration
import app.sticker.main.ui.base.individual.BaseListActivity
import app.sticker.main.ui.base.individual.ErrorObserverFactory
import app.sticker.main.ui.base.individual.EventObserverFactory
import app.sticker.main.ui.base.individual.StickerDialogCallback
import app.sticker.main.ui.base.individual.StickerListObserver
import app.sticker.main.ui.dialog.StickerDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.model.Sticker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IndividualActivity : BaseListActivity() {

    /**
     * Public and nullable, so code holding the activity, such as the dialog callback, can read or
     * clear it.
     */
    var stickerDialog: StickerDialog? = null

    /**
     * First access calls setContentView, so the layout is attached when onCreate first reads
     * binding after super.onCreate.
     */
    val binding: ActivityIndividualBinding by lazy {
        DataBindingUtil.setContentView<ActivityIndividualBinding>(this, R.layout.activity_individual)
    }
    /**
     * Created on first read and kept in the activity's ViewModelStore, so the same instance
     * survives configuration changes.
     */
    val viewModel: IndividualViewModel by ViewModelLazy(
        IndividualViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this)
    )

    override fun onStickersReady(stickers: List<Sticker>) {
        viewModel.addStickers(stickers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this@IndividualActivity

        // Only one sticker dialog is shown at a time
        binding.recycler.adapter = StickerAdapter {
            // While a dialog is held here, further taps are ignored.
            if (stickerDialog == null) {
                stickerDialog = StickerDialog.newInstance(it, true, StickerDialogCallback(this))
                stickerDialog?.show(supportFragmentManager, "")
            }
        }

        binding.recycler.addItemDecoration(SpacingItemDecoration())

        // Each observer follows this activity's lifecycle and stops delivering after it is
        // destroyed.
        viewModel.venueEvent.observe(this, EventObserver(EventObserverFactory(this)))
        viewModel.stickers.observe(this, StickerListObserver(this))
        viewModel.messageEvent.observe(this, EventObserver(ErrorObserverFactory(this)))
    }

    override fun pageName(): String {
        return "单个收藏"
    }
}
