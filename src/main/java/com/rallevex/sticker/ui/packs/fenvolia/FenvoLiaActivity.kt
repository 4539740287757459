/*
 * Shows a list of sticker packs in the layout's recycler, filled from the view model's fenvoLia
 * flow through a PackListAdapter. Tapping a pack opens StickerPackageDetailActivity with that pack
 * attached, and view model events are handled by a PackEventHandler.
 */
package com.rallevex.sticker.ui.packs.fenvolia

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.main.event.EventObserver
import app.main.sticker.databinding.TagPacksBinding
import app.main.sticker.ui.base.BindingInflater
import app.main.sticker.ui.packs.ItemSpacing
import app.main.sticker.ui.packs.PackListAdapter
import app.main.sticker.ui.packs.PackViewBinder
import app.main.sticker.ui.packs.tag.ListBindingActivity
import app.main.sticker.ui.packs.tag.PackEventHandler
import com.rallevex.sticker.ui.activity.detail.StickerPackageDetailActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FenvoLiaActivity : ListBindingActivity() {
    private val viewModel by viewModels<FenvoLiaViewModel>()
    /**
     * Inflated lazily on first access, which happens in onCreate.
     */
    private val binding by lazy(BindingInflater<TagPacksBinding>(this, 2131492908))
    private val adapter = PackListAdapter(
        ItemSpacing(),
        PackViewBinder(),
        { model ->
            val intent =
                Intent(this@FenvoLiaActivity, StickerPackageDetailActivity::class.java)
            // The pack travels under the key "pack", so the receiving screen must read that same
            // key.
            intent.putExtra("pack", model)
            startActivity(intent)
        }
    )

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // With a lifecycle owner set, LiveData used in layout expressions updates while this
        // activity is active.
        binding.lifecycleOwner = this
        adapter.attach(binding.recycler)
        // Collection suspends while the activity is below STARTED and is cancelled when its
        // lifecycle is destroyed, so the adapter is only fed while it is on screen.
        lifecycleScope.launchWhenStarted {
            viewModel.fenvoLia.collect {
                adapter.setPacks(it)
            }
        }
        viewModel.events.observe(this, EventObserver(PackEventHandler(this)))
    }
}
