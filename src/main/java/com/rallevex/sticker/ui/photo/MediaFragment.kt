/*
 * Lists media items in a recycler, fed from the shared PhotoViewModel's mediaItems LiveData
 * through MediaObserver. Tapping an item stores its URI as the view model's title and moves the
 * flow to step 1.
 */
package com.rallevex.sticker.ui.photo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.main.sticker.adapter.media.MediaListAdapter
import app.main.sticker.ui.fragment.BaseLayoutFragment
import app.main.sticker.ui.photo.MediaObserver
import com.rallevex.sticker.R

class MediaFragment : BaseLayoutFragment() {
    lateinit var rootView: View
    private val viewModel by activityViewModels<PhotoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = MediaListAdapter { media ->
                viewModel.apply {
                    // Set directly rather than posted, so it is in place before setStep(1) runs.
                    // This is the same pair of steps PhotoFragment takes after a successful pick.
                    title = media.uri
                    setStep(1)
                }
            }
        }
        // Observed with viewLifecycleOwner so the observer goes away with the view, not the
        // fragment.
        viewModel.mediaItems.observe(viewLifecycleOwner, MediaObserver(this))
    }

    override val layoutId: Int
        get() = 2131492955
}
