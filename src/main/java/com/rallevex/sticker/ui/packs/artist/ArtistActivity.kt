/*
 * Shows an artist's screen: a data-bound layout backed by ArtistViewModel, a toolbar with share
 * and back buttons, and a pack list driven by PackAdapter. onCreate wires the binding, toolbar,
 * adapter and collectors in that order, and tapping a pack opens StickerPackageDetailActivity with
 * the pack as the "pack" extra. The header's scroll position is passed to the adapter as an
 * offset. Window insets are applied as padding and margin so content clears the status and
 * navigation bars.
 */
package com.rallevex.sticker.ui.packs.artist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.core.sticker.databinding.ActivityArtistBinding
import app.core.sticker.ui.common.ArtistShareDialog
import app.core.sticker.ui.common.DialogBuilder
import app.core.sticker.ui.common.Toaster
import app.core.sticker.ui.packs.LayoutConfig
import app.core.sticker.ui.packs.PackAdapter
import app.core.sticker.ui.packs.PackListener
import app.core.sticker.ui.packs.artist.ArtistObserver
import app.core.sticker.ui.packs.artist.ArtistStartedCollector
import app.core.sticker.ui.packs.artist.BaseActivity
import com.google.android.material.button.MaterialButton
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.detail.StickerPackageDetailActivity
import com.rallevex.sticker.ui.widget.behavior.BelowHeaderBehavior
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogAction

@AndroidEntryPoint
class ArtistActivity : BaseActivity() {

    private val viewModel by viewModels<ArtistViewModel>()

    private lateinit var binding: ActivityArtistBinding

    /**
     * Built when the activity is constructed, before onCreate, but the click lambda only runs on a
     * tap, once the activity is fully set up.
     */
    private val packAdapter = PackAdapter(
        LayoutConfig(),
        PackListener(),
        {
            val intent = Intent(this@ArtistActivity, StickerPackageDetailActivity::class.java).apply {
                putExtra("pack", it)
            }
            startActivity(intent)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_artist)

        binding.vm = viewModel

        // Without a lifecycle owner, LiveData expressions in the layout such as those on vm would
        // not update the views.
        binding.lifecycleOwner = this

        // Applies the vm bindings now rather than on the next frame, so the views hold their
        // values before the code below runs.
        binding.executePendingBindings()

        binding.toolbar.findViewById<MaterialButton>(R.id.btnShare).apply {
            setIconResource(R.drawable.ic_baseline_share_24)
            setOnClickListener {
                ArtistShareDialog().apply {
                    // artistInfo is created with a default Artist(), so value is non-null from the
                    // start and the !! only throws if null is later posted.
                    artist = viewModel.artistInfo.value!!
                    builder = DialogBuilder().apply {
                        positive = DialogAction(0, this@ArtistActivity)
                        negative = DialogAction(1, this@ArtistActivity)
                    }
                }.show(supportFragmentManager, null)
            }
        }

        binding.toolbar.findViewById<View>(R.id.btnBack).setOnClickListener {
            finish()
        }

        packAdapter.attach(binding.recycler, trendingPacksLoadStateListener = {
            Toaster.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        })

        // Shift the list by half of the header's scroll offset
        ((binding.recycler.layoutParams as CoordinatorLayout.LayoutParams).behavior as BelowHeaderBehavior).onScroll =
            { scroll, _, _ ->
                packAdapter.setHeaderOffset(-scroll.toFloat() / 2)
            }

        // The block runs once the lifecycle reaches STARTED and is suspended while the activity is
        // below STARTED.
        lifecycleScope.launchWhenStarted(ArtistStartedCollector(this))

        viewModel.artistInfo.observe(this, ArtistObserver(this))
    }

    /**
     * Reads the lateinit binding, so it must only run after onCreate has set it. With a 24px
     * status bar, the toolbar gets 24px top padding and the header a 24px top margin, while the
     * list gets bottom padding equal to the navigation bar height.
     */
    override fun onApplyWindowInsets(systemBarInsets: WindowInsetsCompat) {
        binding.toolbar.setPaddingRelative(
            0,
            systemBarInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            0,
            0
        )

        binding.header.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            topMargin = systemBarInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }

        binding.recycler.setPaddingRelative(
            0,
            0,
            0,
            systemBarInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
    }

    override val isBackEnabled: Boolean
        get() = true
}
