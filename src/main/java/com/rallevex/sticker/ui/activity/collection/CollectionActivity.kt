/*
 * Shows the user's collected sticker packs in a list driven by CollectionViewModel. onCreate
 * connects the binding to the view model and installs the adapter. It then observes the message
 * and pack streams and asks BannerManager for a banner, which insertBanner places in the layout.
 * The list header opens IndividualActivity only when the view model's nested individual-count
 * LiveData reports a non-zero count.
 */
package com.rallevex.sticker.ui.activity.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.rallevex.ad.BannerManager
import com.rallevex.sticker.R
import com.rallevex.sticker.adapter.CollectionAdapter
import com.rallevex.sticker.databinding.ActivityCollectionBinding
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.activity.CommonActivity
import com.rallevex.sticker.ui.activity.individual.IndividualActivity
import com.rallevex.sticker.ui.activity.newBinding
import com.rallevex.sticker.ui.widget.CustomToast
import com.rallevex.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionActivity:CommonActivity() {

    private val binding: ActivityCollectionBinding by newBinding(R.layout.activity_collection)
    private val viewModel by viewModels<CollectionViewModel>()

    override fun getPageTitle(): String = "我的收藏"
    override fun hasBanner(): Boolean = true

    override fun insertBanner(banner: View) {
        super.insertBanner(banner)
        // Banner goes below the toolbar, the list below the banner
        val constraintSet = ConstraintSet()
        // The banner is added before cloning so that the cloned constraint set already includes it
        // when it is connected below.
        binding.container.addView(banner)
        constraintSet.clone(binding.container)
        constraintSet.connect(banner.id, ConstraintSet.TOP, binding.toolbar.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            binding.listCollection.id,
            ConstraintSet.TOP,
            banner.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.container)
    }

    override fun getPageTag(): String = "collection"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        binding.recycler.adapter = CollectionAdapter {
            onHeaderClick = { openIndividual() }
            onItemClick = { showMessage(it) }
        }

        viewModel.message.observe(this, EventObserver { showMessage(it) })

        // Each emission replaces the adapter's whole list. The cast holds because the adapter set
        // in onCreate is a CollectionAdapter.
        viewModel.collectedPacks.observe(this, Observer {
            (binding.recycler.adapter as CollectionAdapter).submitList(it)
        })
        BannerManager.showBanner(this, "collection", (application as App).config.collectionBannerInterval) {
            insertBanner(it)
        }
    }
    private fun openIndividual(){
        // individualCount holds a LiveData, so its value is read twice. If either read is still
        // null, for example before the IO block has emitted, the count falls back to "0" and the
        // toast is shown instead of opening the screen.
        val str=  viewModel.individualCount.value?.value
        ?: "0"
        if (str.toInt() == 0) {
            CustomToast.make(this, getString(R.string.empty_individual_sticker)).show()
        } else {
            val intent = Intent(this, IndividualActivity::class.java)
            startActivity(intent)
        }


    }
}
