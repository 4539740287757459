/*
 * Shows an artist's packs in a list under a header and opens the detail screen when a pack is
 * tapped. The view model is bound to the layout, and the toolbar's button and card get dialog and
 * back listeners. The list's scroll offset shifts the header. Paging work starts through
 * SubscribePagingCoroutine, and ArtistNameObserver handles changes to artistLiveData.
 */
package com.rallevex.sticker.packs.artist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.ui.widget.behavior.BelowHeaderBehavior
import app.sticker.artist.ArtistActivityBase
import app.sticker.artist.ArtistBackClickListener
import app.sticker.artist.ArtistDialogClickListener
import app.sticker.artist.ArtistNameObserver
import app.sticker.artist.SubscribePagingCoroutine
import app.sticker.databinding.ArtistBinding
import app.sticker.dialog.ToastHelper
import app.sticker.packs.ui.HeaderOffsetAdapter
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.packs.ui.StickerListController

class ArtistActivity : ArtistActivityBase() {

    companion object {
        const val ARTIST_PARAM_NONE = 0
    }

    lateinit var binding: ArtistBinding
    val viewModel: ArtistViewModel by viewModels()
    /**
     * Puts the pack list between a header adapter and a footer load-state adapter; the lambda's
     * argument goes into the "pack" extra of the detail activity it starts.
     */
    val packAdapter = StickerListController(
        HeaderOffsetAdapter(),
        FooterLoadStateAdapter()
    ) {
        Intent(this, StickerPackageDetailActivity::class.java).apply {
            putExtra("pack", it)
            startActivity(this)
        }
    }

    override fun usesWindowInsets(): Boolean {
        return true
    }

    override fun onApplyInsets(insets: WindowInsetsCompat) {
        binding.toolbar.setPaddingRelative(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
        // The status bar's top inset is applied twice, as toolbar top padding and as the root's
        // top margin; reassigning layoutParams to itself requests a new layout so the changed
        // margin takes effect.
        binding.rootLayout.run {
            (layoutParams as CoordinatorLayout.LayoutParams).topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            layoutParams = layoutParams
        }
        // Bottom padding equal to the navigation bar height lets the last items scroll above that
        // bar.
        binding.recycler.setPaddingRelative(
            0, 0, 0,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_artist)
        binding.viewModel = viewModel

        binding.lifecycleOwner = this
        // Applies the bindings now, so views show view model data before the listeners below are
        // attached.
        binding.executePendingBindings()

        binding.toolbar.run {
            findViewById<MaterialButton>(R.id.button).run {
                setIconResource(R.drawable.outline_auto_awesome_24)
                setOnClickListener(ArtistDialogClickListener(this@ArtistActivity))
            }
            findViewById<View>(R.id.card).setOnClickListener(ArtistBackClickListener(this@ArtistActivity))
        }

        // The lambda shows a network error toast, passing 0 as its duration.
        packAdapter.setupRecyclerView(binding.recycler) {
            ToastHelper.makeToast(this, getString(R.string.network_error), 0).show()
        }
        // The header follows half of the list's scroll offset
        ((binding.recycler.layoutParams as CoordinatorLayout.LayoutParams).behavior as BelowHeaderBehavior).offsetListener =
            { offsetX, offsetY, ease -> packAdapter.setHeaderOffset(-offsetX.toFloat() / 2) }

        lifecycleScope.launchWhenCreated(SubscribePagingCoroutine(this))

        viewModel.artistLiveData.observe(this, ArtistNameObserver(this))
    }

}
