/*
 * Shows the sticker packs for one tag in a list and opens the pack detail screen for a tapped
 * pack. onCreate first reads the lazy binding, which sets the content view. It then wires the view
 * model and adapter to it, starts a collector that runs while the activity is started, and sends
 * one-shot state events to a finish listener.
 */
package com.rallevex.sticker.packs.fenvolia

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.sticker.databinding.FenvoLiaBinding
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.packs.ui.HeaderOffsetAdapter
import app.sticker.packs.ui.StickerListController
import app.fenvolia.FenvoLiaActivityBase
import app.fenvolia.FenvoLiaCollector
import app.fenvolia.FenvoLiaFinishListener
import ui.list.EventObserver
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity

class FenvoLiaActivity : FenvoLiaActivityBase() {

    val viewModel by viewModels<FenvoLiaViewModel>()
    private val binding by lazy { DataBindingUtil.setContentView<FenvoLiaBinding>(this, R.layout.activity_tag_packs) }
    val packAdapter = StickerListController(
        HeaderOffsetAdapter(),
        FooterLoadStateAdapter()
    ) {
        // The tapped pack is handed to the detail screen under the "pack" extra.
        val intent = Intent(this, StickerPackageDetailActivity::class.java)
        intent.putExtra("pack", it)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        packAdapter.setupRecyclerView(binding.recycler)

        lifecycleScope.launchWhenStarted(FenvoLiaCollector(this))
        viewModel.stateLiveData.observe(this, EventObserver(FenvoLiaFinishListener(this)))
    }
}
